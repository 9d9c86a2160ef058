/*
 * Runs the sign-up screen: onCreate wires the views, sets up OneSignal push, mirrors the layout
 * when "dil" is "ar", builds a Google sign-in client and hands button clicks to listener classes
 * that receive this activity. checkEmailAndProceed, called from the Google sign-in result and
 * public for those listeners, posts the mail and device id to the backend. When the reply's durum
 * is 1, it calls openGenderScreen, which starts Cinsiyet with the sign-up data in a Bundle.
 * onCreate must run first, because checkEmailAndProceed needs requestQueue, deviceId and kalp, and
 * onActivityResult needs mAuth.
 */
package com.brivovex.friends;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import app.listeners.LayoutRuleHelper;
import app.listeners.KaydolSubmitClickListener;
import app.listeners.KaydolLoginClick;
import app.listeners.KaydolPasswordToggleClick;
import app.listeners.KaydolGoogleClickListener;
import app.listeners.SignInResultListener;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.firebase.auth.FirebaseAuth;
import com.onesignal.OneSignal;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import app.listeners.SilentErrorListener;
import android.provider.Settings;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.GoogleAuthProvider;

public class Kaydol extends AppCompatActivity {

    /**
     * Bound in onCreate; public so the listener classes given this activity can read the entered
     * values.
     */
    public TextView isim, mail, sifre, giris;
    public AppCompatButton kaydol;
    /**
     * Loading animation made visible while the mail check is in flight and hidden in its response
     * handler's finally block.
     */
    public LottieAnimationView kalp;
    public ImageView sifreGoster;

    /**
     * Created once in onCreate and reused for every mail check, so it is null until onCreate has
     * run.
     */
    public RequestQueue requestQueue;
    /**
     * Read once in onCreate from the ANDROID_ID setting and sent as device_id with each mail
     * check.
     */
    public String deviceId;

    public SharedPreferences prefs;


    public SignInButton google_btn;

    public GoogleSignInClient mGoogleSignInClient;
    public FirebaseAuth mAuth;

    /**
     * onActivityResult treats only results carrying 200 as Google sign-in results, so whatever
     * launches the sign-in intent must use this same code.
     */
    public int REQUEST_CODE = 200;

    public LayoutRuleHelper rtlHelper = new LayoutRuleHelper();


    /**
     * The initial text only lasts until onCreate replaces it with the OneSignal user id from the
     * device state.
     */
    public String oneSignalToken = "onesignal";
    /**
     * Starts at 0 while onCreate sets the password field to masked input.
     */
    public int passwordVisible = 0;


    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // getResult throws ApiException when the account could not be obtained; that exception is
        // logged and neither the backend check nor the Firebase sign-in starts.
        if (requestCode == REQUEST_CODE) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.getResult(ApiException.class);

                // Spaces in the given name are turned into %20, so "Ana Maria" is sent as
                // "Ana%20Maria". A missing photo becomes an empty string, the password is empty
                // and the type is 2 for this path.
                checkEmailAndProceed(account.getGivenName().replace(" ", "%20"), account.getEmail(), "", account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : "", account.getId(), 2);

                // An id token is present because the sign-in options built in onCreate request one
                // with the web client id; the credential is built with a null access token.
                final String tokenId = account.getIdToken();
                AuthCredential authCredential = GoogleAuthProvider.getCredential(tokenId, null);

                // Firebase sign-in runs at the same time as the backend mail check, so either may
                // finish first. Binding the listener to this activity removes it when the activity
                // stops.
                mAuth.signInWithCredential(authCredential).addOnCompleteListener(Kaydol.this, new SignInResultListener(Kaydol.this));

            } catch (ApiException e) {
                // Google Sign In failed
                Log.w("asd", "Google sign in failed", e);
            }
        }
    }

    /**
     * Clears only the translucent status bit by AND-ing with its complement and leaves every other
     * window flag as it was; setStatusBarColor has no effect while that bit is set.
     */
    public static void clearTranslucentStatus(Activity activity) {
        final Window win = activity.getWindow();
        WindowManager.LayoutParams attrs = win.getAttributes();
        int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        attrs.flags &= ~bits;
        win.setAttributes(attrs);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaydol);

        // The same preference file is opened by the other screens. The "dil" key read near the end
        // of onCreate must already be stored, because with the null default a missing key makes
        // equals throw.
        prefs = this.getSharedPreferences("com.brivovex.friends", Context.MODE_PRIVATE);

        requestQueue = Volley.newRequestQueue(Kaydol.this);


        deviceId = Settings.System.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);


        /*========================================================= ONE SIGNAL =========================================================*/

        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // OneSignal Initialization
        OneSignal.initWithContext(this);

        // The push setup runs on every creation of this screen: the app id comes from a string
        // resource, the user is prompted for permission, and the device is unsubscribed while
        // notifications are off.
        OneSignal.setAppId(getString(R.string.one_signal_id));

        OneSignal.promptForPushNotifications();
        OneSignal.unsubscribeWhenNotificationsAreDisabled(true);


        OneSignal.getDeviceState();
        // Read straight after initialisation, and the value is also written to stdout and the
        // debug log.
        oneSignalToken = OneSignal.getDeviceState().getUserId();
        System.out.println("Token: " + oneSignalToken);
        Log.d("htn", "OneSignal Token: " + oneSignalToken);


        isim = findViewById(R.id.isim);
        mail = findViewById(R.id.mail);
        sifre = findViewById(R.id.sifre);
        giris = findViewById(R.id.giris);
        kaydol = findViewById(R.id.kaydol);
        kalp = findViewById(R.id.kalp);
        sifreGoster = findViewById(R.id.goz_btn);


        // Combining the text class with the password variation makes the field show dots instead
        // of characters.
        sifre.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);


        RelativeLayout isim_box = findViewById(R.id.isim_box);
        RelativeLayout mail_box = findViewById(R.id.mail_box);
        RelativeLayout sifre_box = findViewById(R.id.sifre_box);


        ImageView mail_icon = findViewById(R.id.mail_icon);
        ImageView sifre_icon = findViewById(R.id.sifre_icon);
        ImageView isim_icon = findViewById(R.id.isim_icon);

        google_btn = findViewById(R.id.google_btn);


        ImageView geri = findViewById(R.id.geri);

        geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        View decorView = getWindow().getDecorView();
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets the content draw behind the status bar, which
        // becomes see-through once translucency is cleared and its colour set to transparent.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        clearTranslucentStatus(this);
        getWindow().setStatusBarColor(Color.TRANSPARENT);


        String country = getApplicationContext().getResources().getConfiguration().getLocales().get(0).getCountry();


        View decorView1 = getWindow().getDecorView();
        // Status bar icon rengini degistirmek icin kullanilan kod.
        uiOptions = decorView1.getSystemUiVisibility();
        uiOptions ^= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView1.setSystemUiVisibility(uiOptions);


        // Each listener is given this activity so it can reach the public fields and methods.
        kaydol.setOnClickListener(new KaydolSubmitClickListener(Kaydol.this));

        giris.setOnClickListener(new KaydolLoginClick(Kaydol.this));

        sifreGoster.setOnClickListener(new KaydolPasswordToggleClick(Kaydol.this));


        google_btn.setOnClickListener(new KaydolGoogleClickListener(Kaydol.this));

        ImageView border = findViewById(R.id.border);
        ImageView next_google = findViewById(R.id.next_google);
        ImageView next_facebook = findViewById(R.id.next_facebook);

        // In the "ar" branch, a scaleX of -1 mirrors the border and arrow images, the arrows and
        // eye button move to the left, and text is right-aligned. The else branch sets each value
        // explicitly, so the result never depends on what the layout file declares.
        if (prefs.getString("dil", null).equals("ar")) {


            border.setScaleX(-1);
            next_google.setScaleX(-1);
            next_facebook.setScaleX(-1);

            rtlHelper.alignToLeft(next_google);
            rtlHelper.alignToLeft(next_facebook);
            rtlHelper.alignToLeft(sifreGoster);

            isim.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            mail.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            sifre.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);


        } else {

            border.setScaleX(1);
            next_google.setScaleX(1);
            next_facebook.setScaleX(1);

            rtlHelper.alignToRight(next_google);
            rtlHelper.alignToRight(next_facebook);
            rtlHelper.alignToRight(sifreGoster);

            isim.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            mail.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            sifre.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);



        }


        // Configure Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        // Built with the id-token option above; stored so a listener can start its sign-in intent
        // and the token can later go to Firebase.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        // Initialize Firebase Auth
        mAuth = FirebaseAuth.getInstance();


    }

    // Asks the server whether the mail can be registered; if so the gender screen is opened
    public final void checkEmailAndProceed(String name, String mail, String pass, String img, String fid, int type) {

        // Durum values 0, 2 and 4 show their own message, 1 opens the gender screen, and any other
        // value only hides the animation. The finally block hides kalp on every path that reaches
        // the response handler, including after Cinsiyet is started.
        kalp.setVisibility(View.VISIBLE);

        Request<String> checkRequest = new StringRequest(Request.Method.POST,
                "http://backend.example/api.php?param=UyeKontrol",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            int durum = new JSONObject(response).getInt("durum");

                            Log.d("durum", String.valueOf(durum));

                            if (durum == 0) {
                                Toast.makeText(Kaydol.this, getString(R.string.kayitli_mail), Toast.LENGTH_SHORT).show();
                                kalp.setVisibility(View.GONE);
                            } else if (durum == 2) {
                                Toast.makeText(Kaydol.this, getString(R.string.gecerli_mail_giriniz), Toast.LENGTH_SHORT).show();
                                kalp.setVisibility(View.GONE);
                            } else if (durum == 4) {
                                Toast.makeText(Kaydol.this, getString(R.string.coklu_hesap_yasagi), Toast.LENGTH_SHORT).show();
                                kalp.setVisibility(View.GONE);
                            } else if (durum == 1) {
                                openGenderScreen(Kaydol.this, name, mail, pass, img, fid, type);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            kalp.setVisibility(View.GONE);

                        } finally {

                            kalp.setVisibility(View.GONE);

                        }


                    }
                },

                new SilentErrorListener())

        {

            @Override
            public final Map<String, String> getParams() {
                // Inside getParams, mail is the method's String parameter, which hides the
                // activity's TextView field of the same name. Content-Type is sent as an ordinary
                // form field alongside the others.
                Map<String, String> params = new HashMap<String, String>();

                params.put("mail", mail);
                params.put("device_id", deviceId);
                params.put("app_id", getString(R.string.app_id));
                params.put("Content-Type", "application/json; charset=utf-8");

                return params;
            }
        };


        // Volley's defaults are one retry and a backoff multiplier of 1, so the first attempt
        // waits up to 100 s and the retry waits up to 200 s.
        int socketTimeout = 100000;
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        checkRequest.setRetryPolicy(policy);


        requestQueue.add(checkRequest);

    }

    /**
     * Static and given the activity explicitly, so any code holding a Kaydol can start the next
     * screen. The mail goes under the key "email", and type tells the next screen which sign-up
     * path was taken.
     */
    public static void openGenderScreen(Kaydol kaydol, String name, String mail, String pass, String img, String fid, int type) {


        Intent cinsiyetIntent = new Intent(kaydol, Cinsiyet.class);
        Bundle b = new Bundle();
        b.putString("name", name);
        b.putString("email", mail);
        b.putString("pass", pass);
        b.putString("img", img);
        b.putString("fid", fid);
        b.putInt("type", type);

        cinsiyetIntent.putExtras(b);
        kaydol.startActivity(cinsiyetIntent);


    }

}
