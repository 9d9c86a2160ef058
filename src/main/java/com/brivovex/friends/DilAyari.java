/*
 * Lets the user pick the app language from three rows, tr, en and ar, and stores the choice under
 * dil in shared preferences. onCreate makes sure dil exists, writing tr by default, and highlights
 * the saved row. Tapping a row repaints all three rows and calls changeLanguage, which applies the
 * locale to the resources and restarts from MainActivity in a new task. The code is then saved.
 */
package com.brivovex.friends;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class DilAyari extends AppCompatActivity {

    // Dil ayarlari
    public SharedPreferences prefs;
    /**
     * Read after the default is written, so it is non-null for the equals checks below. A stored
     * value other than tr, en or ar highlights no row.
     */
    public String language;
    public RelativeLayout trButton, enButton, arButton;
    public TextView trText, enText, arText;
    public ImageView trIcon, enIcon, arIcon;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dil_ayari);
        prefs = getSharedPreferences("com.brivovex.friends", Context.MODE_PRIVATE);
        // On first run, writes tr so the read below has a value; apply updates the in-memory
        // preferences at once.
        if (!prefs.contains("dil")) {
            prefs.edit().putString("dil", "tr").apply();
        }
        language = prefs.getString("dil", null);
        trButton = findViewById(R.id.tr);
        enButton = findViewById(R.id.en);
        arButton = findViewById(R.id.ar);
        trText = findViewById(R.id.tr_txt);
        enText = findViewById(R.id.en_txt);
        arText = findViewById(R.id.ar_txt);
        trIcon = findViewById(R.id.tr_icon);
        enIcon = findViewById(R.id.en_icon);
        arIcon = findViewById(R.id.ar_icon);
        if (language.equals("tr")) {
            trButton.setBackgroundResource(R.drawable.select_bg);
            trText.setTextColor(getResources().getColor(R.color.white));
            trIcon.setImageResource(R.drawable.btn_bg);
        }
        if (language.equals("en")) {
            enButton.setBackgroundResource(R.drawable.select_bg);
            enText.setTextColor(getResources().getColor(R.color.white));
            enIcon.setImageResource(R.drawable.btn_bg);
        }
        if (language.equals("ar")) {
            arButton.setBackgroundResource(R.drawable.select_bg);
            arText.setTextColor(getResources().getColor(R.color.white));
            arIcon.setImageResource(R.drawable.btn_bg);
        }

        // Back only leaves this screen and keeps the current language.
        findViewById(R.id.geri).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        trButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the backgrounds and icons of all three rows to the same drawable. Only the
                // text color marks the choice: white for the picked row, acik_siyah for the other
                // two.
                trButton.setBackgroundResource(R.mipmap.invite_dimens);
                trText.setTextColor(getResources().getColor(R.color.white));
                trIcon.setImageResource(R.mipmap.invite_dimens);
                enButton.setBackgroundResource(R.mipmap.invite_dimens);
                enText.setTextColor(getResources().getColor(R.color.acik_siyah));
                enIcon.setImageResource(R.mipmap.invite_dimens);
                arButton.setBackgroundResource(R.mipmap.invite_dimens);
                arText.setTextColor(getResources().getColor(R.color.acik_siyah));
                arIcon.setImageResource(R.mipmap.invite_dimens);
                // The locale is applied and MainActivity is started before the choice is saved.
                // apply makes the new value visible in memory at once, so later reads in this
                // process get the new code.
                changeLanguage(DilAyari.this, "tr");
                prefs.edit().putString("dil", "tr").apply();
            }
        });

        enButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trButton.setBackgroundResource(R.mipmap.invite_dimens);
                trText.setTextColor(getResources().getColor(R.color.acik_siyah));
                trIcon.setImageResource(R.mipmap.invite_dimens);
                enButton.setBackgroundResource(R.mipmap.invite_dimens);
                enText.setTextColor(getResources().getColor(R.color.white));
                enIcon.setImageResource(R.mipmap.invite_dimens);
                arButton.setBackgroundResource(R.mipmap.invite_dimens);
                arText.setTextColor(getResources().getColor(R.color.acik_siyah));
                arIcon.setImageResource(R.mipmap.invite_dimens);
                changeLanguage(DilAyari.this, "en");
                prefs.edit().putString("dil", "en").apply();
            }
        });

        arButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trButton.setBackgroundResource(R.mipmap.invite_dimens);
                trText.setTextColor(getResources().getColor(R.color.acik_siyah));
                trIcon.setImageResource(R.mipmap.invite_dimens);
                enButton.setBackgroundResource(R.mipmap.invite_dimens);
                enText.setTextColor(getResources().getColor(R.color.acik_siyah));
                enIcon.setImageResource(R.mipmap.invite_dimens);
                arButton.setBackgroundResource(R.mipmap.invite_dimens);
                arText.setTextColor(getResources().getColor(R.color.white));
                arIcon.setImageResource(R.mipmap.invite_dimens);
                changeLanguage(DilAyari.this, "ar");
                prefs.edit().putString("dil", "ar").apply();
            }
        });
    }

    /**
     * Applies languageCode as the locale of the activity's resources; for example, en becomes
     * Locale("en") with no country. It then starts MainActivity with NEW_TASK and CLEAR_TASK,
     * which clears the current task so no older screen stays on the back stack. It does not save
     * the choice; callers write dil themselves.
     */
    public static void changeLanguage(DilAyari activity, String languageCode) {
        Locale locale = new Locale(languageCode);
        Resources res = activity.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration cf = res.getConfiguration();
        cf.locale = locale;
        // updateConfiguration pushes the changed locale into these Resources together with the
        // current display metrics.
        res.updateConfiguration(cf, dm);
        Intent refresh = new Intent(activity, MainActivity.class);
        refresh.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(refresh);
    }
}
