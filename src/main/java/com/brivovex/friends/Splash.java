/*
 * Launch screen that, on each start, writes defaults for several preference keys only when they
 * are absent. On first run it picks a language from the device's country code and stores it under
 * "dil". It then applies the saved language, makes the status bar transparent with dark icons, and
 * schedules SplashRouter to run after 2000 ms. Finally it logs a Base64 SHA digest of each app
 * signing certificate.
 */
package com.brivovex.friends;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.SplashRouter;

import java.security.MessageDigest;
import java.util.Locale;

public class Splash extends AppCompatActivity {
    public SharedPreferences prefs;
    public String countryCode;

    /**
     * Clears only the translucent-status bit and keeps other flags, so the transparent status bar
     * colour set in onCreate is not drawn under a translucent bar.
     */
    public static void clearTranslucentStatus(Activity act) {
        Window win = act.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        win.setAttributes(winParams);
    }

    /**
     * Updates the app resources' configuration in place; only resources looked up after this call
     * use the new language, and views inflated earlier keep their text.
     */
    public final void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        prefs = getSharedPreferences("com.brivovex.friends", MODE_PRIVATE);

        float dp = getResources().getDisplayMetrics().density;

        Log.d("test", String.valueOf(dp));

        Context context = getApplicationContext();
        // The country comes from the first configured locale. A locale without a country matches
        // none of the codes below and gets "en".
        countryCode = context.getResources().getConfiguration().getLocales().get(0).getCountry();

        Log.d("ulke", countryCode);

        Log.d("htn", countryCode);

        // Each default is written only when its key is absent, so values changed later survive a
        // relaunch. Only "bildirim" defaults to 1; the others here default to 0.
        if (!prefs.contains("bildirim")) {
            prefs.edit().putInt("bildirim", 1).apply();
        }

        if (!prefs.contains("uyeId")) {
            prefs.edit().putInt("uyeId", 0).apply();
        }

        if (!prefs.contains("giris")) {
            prefs.edit().putInt("giris", 0).apply();
        }

        // Picks the language on first run only: any listed country code stores and applies "ar",
        // for example "EG" yields "ar", "TR" yields "tr", and every other country yields "en".
        if (!prefs.contains("dil")) {
            if (countryCode.equals("SA") || countryCode.equals("SY") || countryCode.equals("IR") ||
                    countryCode.equals("TN") || countryCode.equals("AE") || countryCode.equals("YE") ||
                    countryCode.equals("KW") || countryCode.equals("LB") || countryCode.equals("LB") ||
                    countryCode.equals("QA") || countryCode.equals("EG") || countryCode.equals("JO") ||
                    countryCode.equals("IQ") || countryCode.equals("DZ")) {

                prefs.edit().putString("dil", "ar").apply();

                setLocale("ar");
            } else if (countryCode.equals("TR")) {
                prefs.edit().putString("dil", "tr").apply();

                setLocale("tr");
            } else {
                prefs.edit().putString("dil", "en").apply();

                setLocale("en");
            }
        }

        // By this point "dil" has been stored whenever the block above ran, so the else branch
        // applies the saved language; on later launches it is the only place the locale is set.
        if (!prefs.contains("dil")) {
            if (countryCode.equals("SA") || countryCode.equals("SY") || countryCode.equals("SA") ||
                    countryCode.equals("TN") || countryCode.equals("AE") || countryCode.equals("YE") ||
                    countryCode.equals("KW") || countryCode.equals("LB") || countryCode.equals("LB") ||
                    countryCode.equals("QA") || countryCode.equals("EG") || countryCode.equals("JO") ||
                    countryCode.equals("IO") || countryCode.equals("DZ")) {

                prefs.edit().putString("dil", "ar").apply();
            } else if (countryCode.equals("TR")) {
                prefs.edit().putString("dil", "tr").apply();
            } else {
                prefs.edit().putString("dil", "en").apply();
            }
        } else {
            setLocale(prefs.getString("dil", null));
        }

        if (!prefs.contains("vip")) {
            prefs.edit().putInt("vip", 0).apply();
        }

        if (!prefs.contains("policy")) {
            prefs.edit().putInt("policy", 0).apply();
        }

        if (!prefs.contains("write")) {
            prefs.edit().putInt("write", 0).apply();
        }

        // Lays content out under the status bar, clears translucency, sets a transparent colour,
        // then toggles LIGHT_STATUS_BAR on with XOR, since the flags just set do not include it.
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        clearTranslucentStatus(this);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        int newUiOptions = getWindow().getDecorView().getSystemUiVisibility();
        newUiOptions ^= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().getDecorView().setSystemUiVisibility(newUiOptions);

        // The Handler posts to the thread that created it, which here is the main thread running
        // onCreate, so SplashRouter runs on it after two seconds.
        new Handler().postDelayed(new SplashRouter(this), 2000);

        // Logs the Base64 SHA hash of each signing certificate
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A fresh digest per signature makes each logged hash cover one certificate only;
                // any failure in this block is caught and ignored.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.i("AppLog", "key:" + new String(Base64.encode(md.digest(), Base64.DEFAULT)) + "=");
            }
        } catch (Exception e) {
        }
    }
}
