/*
 * Hosts the main tab screen: a four-page ViewPager filled by TabPagerAdapter and switched by the
 * menu icon listeners, plus VIP and fingerprint modals. onCreate sets up push notifications, reads
 * the push id and passes it to fetchUserInfo. That method loads the member record into static
 * fields and the shared preferences file, and onRestart repeats the fetch. A biometric check in
 * onCreate sets fingerStatus, which onItemSelected later reads to choose between opening
 * FingerEslesme and showing the fingerprint modal. onCreate also asks for storage permission, and
 * onRequestPermissionsResult records the outcome.
 */
package com.brivovex.friends;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.listeners.BiometricClickListener;
import app.listeners.HomeTabClickListener;
import app.listeners.ItemSelectListener;
import app.listeners.LikesFragment;
import app.listeners.LikesTabClickListener;
import app.listeners.MembersFragment;
import app.listeners.MessagesFragment;
import app.listeners.MessagesTabClickListener;
import app.listeners.ProfileFragment;
import app.listeners.ProfileTabClickListener;

import com.onesignal.OneSignal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.listeners.LogErrorListener;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

public class MainActivity extends AppCompatActivity implements ItemSelectListener {
    public ViewPager pager;
    /**
     * Static, so this view outlives any one activity instance.
     */
    public static TextView msgCountView;
    public ImageView menu1Button;
    public ImageView menu2Button;
    public ImageView menu4Button;
    public ImageView menu5Button;
    public RelativeLayout fingerContent;
    public LinearLayout vipPopup;
    public static ImageView fingerCloseView;
    public TextView vipClose;
    public TextView vipNext;
    public TextView fingerStart;
    public BiometricPrompt biometricPrompt;
    public SharedPreferences prefs;
    /**
     * Any nonzero value makes onBackPressed swallow exactly one press and reset it to 0.
     */
    public static int skipBackPress = 0;
    /**
     * These three statics are overwritten by every successful fetchUserInfo response; userId stays
     * empty until the first one.
     */
    public static int notifications = 0;
    public static int vipLevel = 0;
    public static String userId = "";
    public Animation showAnim, hideAnim;
    public RelativeLayout vipContent;
    /**
     * Replaced in onCreate by the push id before the first fetch, and reused by onRestart.
     */
    public String pushToken = "onesignal";
    /**
     * 0 is the default; the biometric check may set 1 or 2, and onItemSelected branches on the
     * value.
     */
    public int fingerStatus = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Block screenshots and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        this.prefs = getSharedPreferences("com.brivovex.friends", MODE_PRIVATE);
        TextView bcountView = (TextView) findViewById(R.id.bcount);
        msgCountView = (TextView) findViewById(R.id.msgcount);
        this.menu1Button = (ImageView) findViewById(R.id.menu1);
        this.menu2Button = (ImageView) findViewById(R.id.menu2);
        this.menu4Button = (ImageView) findViewById(R.id.menu4);
        this.menu5Button = (ImageView) findViewById(R.id.menu5);
        this.pager = (ViewPager) findViewById(R.id.viewpager);
        // A limit of 6 exceeds the four pages, so every page stays alive once it has been created.
        this.pager.setOffscreenPageLimit(6);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        this.pager.setAdapter(adapter);
        this.menu1Button.setOnClickListener(new HomeTabClickListener(this));
        this.menu2Button.setOnClickListener(new LikesTabClickListener(this));
        this.menu4Button.setOnClickListener(new MessagesTabClickListener(this));
        this.menu5Button.setOnClickListener(new ProfileTabClickListener(this));
        LinearLayout ustMenu = (LinearLayout) findViewById(R.id.ust_menu);
        // Verbose logcat output with no on-screen alerts.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        // The context is set before the app id, then the notification permission prompt is shown.
        OneSignal.initWithContext(this);
        OneSignal.setAppId(getString(R.string.one_signal_id));
        OneSignal.promptForPushNotifications();
        OneSignal.unsubscribeWhenNotificationsAreDisabled(true);
        OneSignal.getDeviceState();
        // If the id is null, string concatenation puts the text null into the request query.
        this.pushToken = OneSignal.getDeviceState().getUserId();
        System.out.println("Token: " + this.pushToken);
        fetchUserInfo(this.pushToken);
        Animation asagi = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.asagi);
        Animation yukari = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.yukari);
        this.showAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.goster);
        this.hideAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.kapan);
        this.vipContent = (RelativeLayout) findViewById(R.id.modal_vip_content);
        this.vipClose = (TextView) findViewById(R.id.modal_vip_close);
        this.vipNext = (TextView) findViewById(R.id.modal_vip_next);
        this.vipPopup = (LinearLayout) findViewById(R.id.modal_vip_popup);
        // The backdrop and the close text both use the dismiss listener; next uses the VIP
        // listener.
        this.vipContent.setOnClickListener(new MainActivityDismissClickListener(this));
        this.vipClose.setOnClickListener(new MainActivityDismissClickListener(this));
        this.vipNext.setOnClickListener(new MainActivityVipClickListener(this));
        this.fingerContent = (RelativeLayout) findViewById(R.id.modal_finger_content);
        fingerCloseView = (ImageView) findViewById(R.id.finger_close);
        this.fingerStart = (TextView) findViewById(R.id.finger_start);
        fingerCloseView.setOnClickListener(new MainActivityFingerHideClickListener(this));
        // Starting authentication is delegated to BiometricClickListener; the close icon only
        // hides the modal.
        this.fingerStart.setOnClickListener(new BiometricClickListener(this));
        ((ImageView) findViewById(R.id.eslesme_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                MainActivity.this.startActivity(new Intent(MainActivity.this, Eslesme.class));
            }
        });
        this.pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener());
        if (!this.prefs.contains("server1_ip")) {
            this.prefs.edit().putString("server1_ip", null).apply();
        }
        // This replaces all visibility flags, so the light-status-bar toggle further down must
        // follow it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // The translucent flag must be cleared for the transparent status bar colour to apply.
        clearTranslucentStatus(this);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getApplicationContext().getResources().getConfiguration().getLocales().get(0).getCountry();
        // XOR turns light-status-bar on, because the flag replacement above left it off.
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() ^ View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Maps the result to fingerStatus: no hardware gives 1 and nothing enrolled gives 2.
        // Hardware unavailable also ends at 2, because its second assignment overrides the first,
        // and both toasts are queued. Success or any other code leaves 0.
        int canAuthenticate = BiometricManager.from(this).canAuthenticate();
        if (canAuthenticate != BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE) {
            if (canAuthenticate != BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
                if (canAuthenticate == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE) {
                    this.fingerStatus = 1;
                    Toast.makeText(this, "Cihazınızda Parmak İzi Okuyucu Bulunmuyor", Toast.LENGTH_SHORT).show();
                }
            } else {
                this.fingerStatus = 2;
                Toast.makeText(this, "Parmak izi yok", Toast.LENGTH_SHORT).show();
            }
        } else {
            this.fingerStatus = 1;
            Toast.makeText(this, "Parmak izi çalışmıyor", Toast.LENGTH_SHORT).show();
            this.fingerStatus = 2;
            Toast.makeText(this, "Parmak izi yok", Toast.LENGTH_SHORT).show();
        }
        // Ask for storage permission unless it is already granted
        String[] storagePermissionString = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // granted becomes 1 only when the loop passes every entry; with one entry, index reaches 1
        // only if that permission is already granted.
        int granted = 0;
        int index = 0;
        while (true) {
            if (index >= 1) {
                granted = 1;
                break;
            }
            if (ContextCompat.checkSelfPermission(this, storagePermissionString[index]) != PackageManager.PERMISSION_GRANTED) {
                break;
            }
            index++;
        }
        if (granted == 0) {
            // Request code 112 must match the code checked in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, storagePermissionString, 112);
        }
        // Mark the SDK settings as enabled with the current time
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        // Registers an app activation with the Facebook app events logger for this application.
        AppEventsLogger.activateApp(getApplication());
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.setAdvertiserIDCollectionEnabled(true);
    }

    /**
     * Fire-and-forget GET on a new Volley queue; the response handler copies member fields into
     * statics and preferences, and network errors go to LogErrorListener.
     */
    public final void fetchUserInfo(String pushToken) {
        // uyeId defaults to 0 when nothing is stored. Example: on first launch the query carries
        // uyeId=0; if the response holds id 57, it is stored and the next fetch sends 57.
        String url = "https://members.example/api.php?param=UyeBilgileri&uyeId=" + this.prefs.getInt("uyeId", 0) + "&os=" + pushToken;
        Log.d("hnay", url);
        Volley.newRequestQueue(this).add(new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public final void onResponse(JSONObject response) {
                try {
                    JSONArray uyeArray = response.getJSONArray("uye");
                    // Each element overwrites the same fields, so with several entries the last
                    // one wins.
                    for (int i = 0; i < uyeArray.length(); i++) {
                        JSONObject config = uyeArray.getJSONObject(i);
                        MainActivity.userId = config.getString("id");
                        config.getString("cinsiyet");
                        TextView textView = MainActivity.msgCountView;
                        config.getString("ulke");
                        int kucukYas = config.getInt("kucuk_yas");
                        int buyukYas = config.getInt("buyuk_yas");
                        MainActivity.notifications = config.getInt("bildirim");
                        // Three separate edits, each applied on its own, so one failing key does
                        // not block the others already written.
                        MainActivity.this.prefs.edit().putString("server1_ip", config.getString("server1_ip")).apply();
                        MainActivity.this.prefs.edit().putInt("vip", config.getInt("vip")).apply();
                        // Stored id feeds the uyeId parameter of the next fetchUserInfo call.
                        MainActivity.this.prefs.edit().putInt("uyeId", config.getInt("id")).apply();
                        MainActivity.vipLevel = config.getInt("vip");
                    }
                } catch (JSONException e) {
                    // A missing key stops the loop at that element; values written from earlier
                    // elements, or earlier in this one, remain.
                    e.printStackTrace();
                }
            }
        }, new LogErrorListener()));
    }

    /**
     * Clears only the translucent-status bit and writes the attributes back, keeping every other
     * window flag.
     */
    public static void clearTranslucentStatus(Activity activity) {
        Window w = activity.getWindow();
        WindowManager.LayoutParams attributes = w.getAttributes();
        attributes.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        w.setAttributes(attributes);
    }

    /**
     * Maps tab positions to new fragment instances for the pager.
     */
    public final class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * Must agree with the cases in getItem; the pager asks for positions 0 to 3.
         */
        public int pageCount = 4;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final int getCount() {
            return this.pageCount;
        }

        @Override
        public final Fragment getItem(int position) {
            switch (position) {
                case 1:
                    return new LikesFragment();
                case 2:
                    return new MessagesFragment();
                case 3:
                    return new ProfileFragment();
                default:
                    return new MembersFragment();
            }
        }
    }

    @Override
    public final void onItemSelected(int position) {
        if (position == 2) {
            this.vipContent.setVisibility(View.VISIBLE);
            this.vipPopup.startAnimation(this.showAnim);
        } else if (position == 1) {
            if (this.fingerStatus == 1) {
                startActivity(new Intent(this, FingerEslesme.class));
            } else if (this.fingerStatus == 2) {
                this.fingerContent.setVisibility(View.VISIBLE);
            } else if (this.fingerStatus == 0) {
                this.fingerContent.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 112) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            this.prefs.edit().putInt("write", 0).apply();
        } else {
            this.prefs.edit().putInt("write", 1).apply();
        }
    }

    @Override
    public final void onBackPressed() {
        if (skipBackPress == 0) {
            super.onBackPressed();
        } else {
            skipBackPress = 0;
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        fetchUserInfo(this.pushToken);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
