/*
 * Runs a login screen. onCreate prepares prefs, one shared Volley queue, the device id, OneSignal
 * push setup, the fields with their focus and click listeners, a right-to-left variant of the
 * layout and a Google sign-in client. onActivityResult takes results carrying signInRequestCode
 * and sends the Google account both to loginWithSocial and to Firebase. loginWithSocial POSTs the
 * account to the backend and branches on the returned "durum" code. On success the member id and
 * mail are saved to prefs and MainActivity replaces every activity in the task.
 */
package com.brivovex.friends;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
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

import app.listeners.PasswordFocusListener;
import app.listeners.MailFocusListener;
import app.listeners.LayoutRuleHelper;
import app.listeners.LoginClickListener;
import app.listeners.OpenRegisterClickListener;
import app.listeners.PasswordVisibilityClickListener;
import app.listeners.GirisGoogleClickListener;
import app.listeners.SignInCompleteListener;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.firebase.auth.FirebaseAuth;
import com.onesignal.OneSignal;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import app.listeners.SilentErrorListener;
import androidx.core.app.ActivityCompat;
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

public class Giris extends AppCompatActivity {

    public TextView mailField, passwordField, signUpButton, forgotText;
    public RelativeLayout mailBox, passwordBox;
    public AppCompatButton loginButton;
    public ImageView passwordToggle;
    public LottieAnimationView loadingAnimation;
    public SharedPreferences prefs;
    public String deviceId;
    /**
     * oneSignalToken starts as "onesignal" and is overwritten in onCreate with the OneSignal user
     * id, which is then sent as the "onesignal" parameter.
     */
    public String country,oneSignalToken="onesignal";
    public int passwordVisible=0;

    //Google girişi
    public SignInButton googleButton;
    public GoogleSignInClient googleClient;
    /**
     * onActivityResult handles only results with this request code and ignores all others.
     */
    public int signInRequestCode = 200;

    public FirebaseAuth auth;

    public LayoutRuleHelper rtlHelper = new LayoutRuleHelper();

    public RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_giris);


        prefs = getSharedPreferences("com.brivovex.friends", MODE_PRIVATE);

        //Queue
        requestQueue = Volley.newRequestQueue(Giris.this);

        // Sent later as the "device_id" parameter of the social login request.
        deviceId = Settings.System.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        // initWithContext runs before setAppId, and the device state is read only after both
        // calls.
        OneSignal.initWithContext(this);
        OneSignal.setAppId(getString(R.string.one_signal_id));
        OneSignal.promptForPushNotifications();
        OneSignal.unsubscribeWhenNotificationsAreDisabled(true);
        OneSignal.getDeviceState();


        // The id is read right after initialisation; whatever value it has at this moment is what
        // loginWithSocial sends.
        oneSignalToken = OneSignal.getDeviceState().getUserId();
        System.out.println("Token: "+oneSignalToken);
        Log.d("htn","OneSignal Token: "+oneSignalToken);


        mailField = findViewById(R.id.mail);
        passwordField = findViewById(R.id.sifre);
        loginButton = findViewById(R.id.giris);
        signUpButton = findViewById(R.id.kaydol);
        loadingAnimation = findViewById(R.id.kalp);
        forgotText = findViewById(R.id.forgot);
        passwordToggle = findViewById(R.id.goz_btn);

        // The password variation masks the typed characters; the input starts out hidden.
        passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        mailBox = findViewById(R.id.mail_box);
        passwordBox = findViewById(R.id.sifre_box);



        googleButton = findViewById(R.id.google_btn);

        ImageView geri = findViewById(R.id.geri);

        geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        clearTranslucentFlag(Giris.this);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // Country code of the first configured locale, sent as "ulke".
        country = this.getApplicationContext().getResources().getConfiguration().getLocales().get(0).getCountry();


        // Flips the light-status-bar bit, which is off after the call above, so the status bar
        // switches to dark icons.
        getWindow().getDecorView().setSystemUiVisibility(
                getWindow().getDecorView().getSystemUiVisibility() ^ View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);


        signUpButton.setOnClickListener(new OpenRegisterClickListener(Giris.this));

        loginButton.setOnClickListener(new LoginClickListener(Giris.this));
        passwordToggle.setOnClickListener(new PasswordVisibilityClickListener(Giris.this));
        mailField.setOnFocusChangeListener(new MailFocusListener(Giris.this));
        passwordField.setOnFocusChangeListener(new PasswordFocusListener(Giris.this));

        googleButton.setOnClickListener(new GirisGoogleClickListener(Giris.this));


        ImageView border = findViewById(R.id.border);
        ImageView next_google = findViewById(R.id.next_google);
        ImageView next_facebook = findViewById(R.id.next_facebook);

        // For "dil" equal to "ar" the border and arrow images are mirrored with scaleX -1, the
        // icons move to the left, the fields align right and the forgot link aligns left. Any
        // other value applies the left-to-right mirror image of these settings.
        if(prefs.getString("dil",null).equals("ar")){
            border.setScaleX(-1);
            next_google.setScaleX(-1);
            next_facebook.setScaleX(-1);
            rtlHelper.alignToLeft(next_google);
            rtlHelper.alignToLeft(next_facebook);
            rtlHelper.alignToLeft(passwordToggle);
            mailField.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            passwordField.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            forgotText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        }
        else {
            border.setScaleX(1);
            next_google.setScaleX(1);
            next_facebook.setScaleX(1);
            rtlHelper.alignToRight(next_google);
            rtlHelper.alignToRight(next_facebook);
            rtlHelper.alignToRight(passwordToggle);

            mailField.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            passwordField.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            forgotText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        }



        //Googlel giriş
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        // The ID token is requested for the web client id because onActivityResult turns it into a
        // Firebase credential; email is requested because it is sent as "mail".
        googleClient = GoogleSignIn.getClient(this, gso);

        //Firebase
        auth = FirebaseAuth.getInstance();

    }

    /**
     * Same as the helper in FingerEslesme: clears only FLAG_TRANSLUCENT_STATUS so the transparent
     * status bar colour takes effect.
     */
    public static void clearTranslucentFlag(Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(winParams);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Fails at once with NullPointerException if auth was not set in onCreate.
        Objects.requireNonNull(auth);
    }

    /**
     * Shows the loading animation first; each branch that ends the attempt hides it again, or
     * leaves the screen.
     */
    public void loginWithSocial(String mail,String name,String fid, String image) {
        loadingAnimation.setVisibility(View.VISIBLE);

        Log.d("hn","SosyalGiris Start");
        final String url = "https://api.example/api.php?param=FaceGiris";
        Request<String> stringRequest = new StringRequest(Request.Method.POST
                , url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    System.out.println(response);
                    int durum = jsonObject.getInt("durum");
                    // durum 0, 3 and 4 show a toast and stop the loading animation. durum 1 saves
                    // the id and calls onLoginSuccess. Any other value, a JSON error or a network
                    // error (silently ignored) leaves the animation running.
                    if (durum == 0) {
                        Toast.makeText(Giris.this, getString(R.string.kayitli_mail), Toast.LENGTH_SHORT).show();
                        loadingAnimation.setVisibility(View.GONE);
                    } else if (durum == 1) {
                        prefs.edit().putInt("uyeId",jsonObject.getInt("id")).apply();
                        onLoginSuccess(Giris.this, mail);
                    } else if (durum == 3) {
                        Toast.makeText(Giris.this, getString(R.string.hesabiniz_banli), Toast.LENGTH_SHORT).show();
                        loadingAnimation.setVisibility(View.GONE);
                    }
                    else if (durum == 2) {
                        // Same as onLoginSuccess, except that "policy" is also set to 1 and the
                        // navigation is done inline.
                        prefs.edit().putInt("policy",1).apply();
                        prefs.edit().putInt("giris",2).apply();
                        prefs.edit().putInt("uyeId",jsonObject.getInt("id")).apply();
                        prefs.edit().putString("mail",mail).apply();
                        loadingAnimation.setVisibility(View.GONE);
                        Intent intent = new Intent(Giris.this, MainActivity.class);
                        startActivity(intent);
                        ActivityCompat.finishAffinity(Giris.this);
                    }
                    else if (durum == 4) {
                        Toast.makeText(Giris.this, getString(R.string.coklu_hesap_yasagi), Toast.LENGTH_SHORT).show();
                        loadingAnimation.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new SilentErrorListener()
        ) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                //Adding parameters to request
                params.put("mail", mail);
                params.put("fid", fid);
                params.put("resim",image);
                // Spaces become "%20" before Volley form-encodes the body, so a name "a b" is sent
                // as "a%2520b".
                params.put("isim", name.replace(" ","%20"));
                params.put("onesignal", oneSignalToken);
                params.put("ulke", country);
                params.put("device_id",deviceId);
                params.put("app_id",getString(R.string.app_id));
                params.put("Content-Type","application/json; charset=utf-8");
                //returning parameter
                return params;
            }

        };
        // Uses a 10000 ms first timeout with Volley's default of one retry and a backoff
        // multiplier of 1, so the retry waits up to 20000 ms and a request can take about 30 s
        // before it fails.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);

        if(requestCode == signInRequestCode){
            // getResult throws ApiException when sign-in failed or was cancelled; that case is
            // only logged and no login is attempted.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // A missing photo URL is sent as an empty string. The backend login and the
                // Firebase sign-in below start one after another without either waiting for the
                // other.
                loginWithSocial(account.getEmail(), account.getGivenName(), account.getId(), account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : "");
                AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(),null);
                auth.signInWithCredential(credential).addOnCompleteListener(Giris.this, new SignInCompleteListener(Giris.this));
            } catch (ApiException e) {
                Log.w("asd", "Google sign in failed",e);
            }
        }
    }

    /**
     * Static and given the activity: it stores "giris"=2 and the mail, stops the loading
     * animation, starts MainActivity and finishes every activity in the task, so going back cannot
     * return to the login screen.
     */
    public static void onLoginSuccess(Giris giris, String mail) {
        giris.prefs.edit().putInt("giris",2).apply();

        giris.prefs.edit().putString("mail", mail).apply();
        giris.loadingAnimation.setVisibility(View.GONE);
        giris.startActivity(new Intent(giris, MainActivity.class));
        ActivityCompat.finishAffinity(giris);
    }
}
