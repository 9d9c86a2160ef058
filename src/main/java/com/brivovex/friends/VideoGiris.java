/*
 * Runs the entry screen, where a looping intro video plays behind the mail, Google and sign-up
 * buttons, and each button gets a listener that receives this activity. Google sign-in comes back
 * through onActivityResult. That path sends the account's email to the backend as a Volley request
 * and also signs the same account into Firebase with its ID token. onCreate must run first,
 * because it creates requestQueue, auth and signInClient, which the result path uses. When the
 * "dil" preference equals "ar", the arrow and border images are mirrored and the arrows are pinned
 * left. A contract overlay opens from the privacy link and closes when tapped or after either
 * document screen is opened.
 */
package com.brivovex.friends;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.LayoutRuleHelper;
import app.listeners.SocialLoginResponseHandler;
import app.listeners.SilentErrorListener;
import app.listeners.VideoMailLoginClickListener;
import app.listeners.RegisterClickListener;
import app.listeners.SocialMemberCheckRequest;
import app.listeners.VideoLoginClickListener;
import app.listeners.VideoSignInListener;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.firebase.auth.FirebaseAuth;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.GoogleAuthProvider;

public class VideoGiris extends AppCompatActivity {
    /**
     * Clears only the translucent-status bit in the window flags and leaves every other flag as it
     * was, then reapplies the attributes so the change takes effect.
     */
    public static void clearTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // AND with the inverted constant drops just that bit: flags holding it plus
        // FLAG_KEEP_SCREEN_ON end up with FLAG_KEEP_SCREEN_ON alone.
        attributes.flags = (attributes.flags & ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setAttributes(attributes);
    }

    public LayoutRuleHelper layoutHelper = new LayoutRuleHelper();

    public String androidId;
    public FirebaseAuth auth;
    public Button mailButton;
    public RequestQueue requestQueue;
    public RelativeLayout contractBox;
    public LottieAnimationView heartAnim;
    public Button signUpButton;
    public SignInButton googleButton;
    public TextView privacyLink;
    public SharedPreferences prefs;
    public TextView policyText;
    public TextView usageText;
    public VideoView videoView;
    public String pushService = "onesignal";
    /**
     * Request code compared in onActivityResult; a result arriving with any other code is not
     * treated as Google sign-in.
     */
    public int signInRequestCode = 200;
    public GoogleSignInClient signInClient;

    /**
     * Points the VideoView at the bundled raw clip and starts it. Looping is switched on later by
     * LoopOnPreparedListener once the player is prepared, so the clip repeats instead of stopping
     * at its end.
     */
    public final void playIntroVideo() {
        videoView = (VideoView)findViewById(R.id.Video);
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.contentvd);

        videoView.setVideoURI(uri);
        videoView.setOnPreparedListener(new LoopOnPreparedListener());
        videoView.start();
    }

    /**
     * Packs the profile fields into extras under fixed keys and opens Cinsiyet. The receiving
     * screen must read the same key names, and type is stored as an int, not a string.
     */
    public static void openGenderScreen(VideoGiris activity, String name, String email, String pass, String img, String fid, int type ) {
        Intent intent = new Intent(activity, Cinsiyet.class);


        Bundle extras = new Bundle();
        extras.putString("name",name);
        extras.putString("email",email);
        extras.putString("pass",pass);
        extras.putString("img",img);
        extras.putString("fid",fid);
        extras.putInt("type",type);

        intent.putExtras(extras);
        activity.startActivity(intent);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying signInRequestCode are handled here; other codes reach just the
        // superclass.
        if (requestCode == this.signInRequestCode) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in was cancelled or failed, which skips
                // both the backend check and the Firebase sign-in below.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // Spaces become %20, so a given name of "Ana Maria" is sent as "Ana%20Maria".
                String name = account.getGivenName().replace(" ", "%20");
                String email = account.getEmail();
                // An account without a photo yields an empty string rather than null.
                String photoUrl = account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : "";
                String accountId = account.getId();
                // The backend lookup is keyed on the email. The response handler is given email,
                // name, photo and account id for its own use, and errors go to
                // SilentErrorListener.
                Request request = new SocialMemberCheckRequest(this, new SocialLoginResponseHandler(this, email, name, photoUrl, accountId), new SilentErrorListener(), email);
                // Timeout of 100000 ms (100 s) per attempt, with Volley's default retry count and
                // backoff multiplier.
                request.setRetryPolicy(new DefaultRetryPolicy(100000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                this.requestQueue.add(request);
                // Uses the ID token asked for by requestIdToken in onCreate; without that option
                // the account would carry no token to exchange.
                AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
                // Passing the activity scopes the completion listener to it, so the callback is
                // dropped if the activity stops before Firebase answers.
                this.auth.signInWithCredential(credential).addOnCompleteListener(this, new VideoSignInListener(this));
            } catch (ApiException e) {
                // Failures are only logged, and the screen stays as it was.
                Log.w("asd", "Google sign in failed", e);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_giris);
        // Same preference file name as Vip and Yakindakiler, so all three read and write one
        // shared store.
        this.prefs = getSharedPreferences("com.brivovex.friends", MODE_PRIVATE);
        this.requestQueue = Volley.newRequestQueue(this);
        this.mailButton = (Button)findViewById(R.id.mail_btn);
        this.signUpButton = (Button)findViewById(R.id.kaydol_btn);
        this.heartAnim = (LottieAnimationView)findViewById(R.id.kalp);
        this.androidId = Settings.System.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        this.privacyLink = (TextView) findViewById(R.id.privacy_link);
        this.contractBox = (RelativeLayout)findViewById(R.id.sozlesme_box);
        this.usageText = (TextView)findViewById(R.id.kullanim);
        this.policyText = (TextView) findViewById(R.id.politika);
        LinearLayout policyBox = (LinearLayout)findViewById(R.id.policy_box);
        this.googleButton = (SignInButton) findViewById(R.id.google_btn);
        ImageView borderImg= (ImageView)findViewById(R.id.border);
        ImageView nextGoogle= (ImageView)findViewById(R.id.next_google);
        ImageView nextMail= (ImageView)findViewById(R.id.next_mail);
        ImageView nextHesap= (ImageView)findViewById(R.id.next_hesap);
        ImageView logo = (ImageView)findViewById(R.id.logo);

        // Right-to-left branch: scaleX -1 mirrors each image horizontally and the arrows move to
        // the left edge. The else branch sets the left-to-right values explicitly.
        if (prefs.getString("dil", (String) null).equals("ar")) {
            borderImg.setScaleX(-1);
            nextGoogle.setScaleX(-1);
            nextMail.setScaleX(-1);
            nextHesap.setScaleX(-1);

            layoutHelper.alignToLeft(nextGoogle);
            layoutHelper.alignToLeft(nextMail);
            layoutHelper.alignToLeft(nextHesap);
            logo.setImageResource(R.mipmap.logo_login_dimen);
        } else {
            borderImg.setScaleX(1);
            nextGoogle.setScaleX(1);
            nextMail.setScaleX(1);
            nextHesap.setScaleX(1);

            layoutHelper.alignToRight(nextGoogle);
            layoutHelper.alignToRight(nextMail);
            layoutHelper.alignToRight(nextHesap);
            logo.setImageResource(R.mipmap.logo_login_dimen);
        }

        playIntroVideo();


        this.mailButton.setOnClickListener(new VideoMailLoginClickListener(this));
        this.googleButton.setOnClickListener(new VideoLoginClickListener(this));
        this.signUpButton.setOnClickListener(new RegisterClickListener(this));

        // DEFAULT_SIGN_IN plus an ID token for the web client id and the email address;
        // onActivityResult reads both back.
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        builder.requestIdToken(getString(R.string.default_web_client_id));
        builder.requestEmail();
        this.signInClient = GoogleSignIn.getClient(this, builder.build());
        this.auth = FirebaseAuth.getInstance();
        // The privacy link opens the contract overlay, and tapping the overlay itself closes it
        // again.
        this.privacyLink.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                VideoGiris.this.contractBox.setVisibility(View.VISIBLE);
            }
        });
        VideoView introVideo = (VideoView)findViewById(R.id.Video);
        introVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/raw/contentvd"));
        introVideo.start();
        this.contractBox.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                VideoGiris.this.contractBox.setVisibility(View.GONE);
            }
        });
        // Each document link opens its screen and hides the overlay, so the overlay is already
        // closed when the user returns.
        this.usageText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                VideoGiris.this.startActivity(new Intent(VideoGiris.this, Sozlesme.class));
                VideoGiris.this.contractBox.setVisibility(View.GONE);
            }
        });
        this.policyText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                VideoGiris.this.startActivity(new Intent(VideoGiris.this, Gizlilik.class));
                VideoGiris.this.contractBox.setVisibility(View.GONE);
            }
        });

        getApplicationContext().getResources().getConfiguration().getLocales().get(0).getCountry();
        // Sets the visibility to exactly these two layout flags, which also clears
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; the content then draws behind the status bar, which the
        // lines below make transparent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        clearTranslucentStatus(this);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // XOR flips the light-status-bar flag. The assignment above left it clear, so this flip
        // turns it on and the status icons become dark. Running this line without that assignment
        // first could turn the flag off instead.
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() ^ View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Starts the clip again each time the activity returns to the foreground, and also right
        // after onCreate on first launch.
        playIntroVideo();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }
}
