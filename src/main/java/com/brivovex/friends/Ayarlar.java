/*
 * Builds one activity whose rows each open another screen, a mail chooser or an in-layout modal,
 * and whose switch stores a notification flag locally and also sends it to the server. All state
 * lives in the preferences file named after the package. This class reads or writes the int
 * "giris", the string "mail", the int "bildirim" and the string "dil" there. Each time the
 * activity is created, the switch is restored from "bildirim", and "dil" decides which side the
 * switch box is aligned to. The sil row opens the modal, and the modal's button and background
 * each get a handler built with this activity.
 */
package com.brivovex.friends;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import app.listeners.CloseAccountClickListener;
import app.listeners.BildirimRequest;
import app.listeners.SilentErrorListener;
import app.listeners.IgnoreResponseListener;
import app.listeners.LayoutRuleHelper;

import androidx.core.app.ActivityCompat;

import com.android.volley.toolbox.Volley;

public class Ayarlar extends AppCompatActivity {

    /**
     * Loaded in onCreate; yukari_cikis is played on modal_popup each time the sil row opens the
     * modal.
     */
    public Animation yukari_cikis;
    public Animation yukari_giris;

    public AppCompatButton modal_btn;
    public RelativeLayout modal_container;
    public RelativeLayout modal_popup;

    /**
     * Assigned in onCreate before any listener is attached, and every handler below reads or
     * writes it, so it cannot be used before onCreate runs.
     */
    public SharedPreferences prefs;

    public RelativeLayout dil;
    public RelativeLayout userPolLayout;
    public RelativeLayout contactUsLayout;
    public RelativeLayout privacyPolLayout;
    public TextView cikis;
    public Switch bildirim_switch;

    public LayoutRuleHelper layout_rule_helper = new LayoutRuleHelper();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ayarlar);

        // The same private file name is opened by Bildirimler and Cinsiyet, so values written here
        // are visible to them.
        prefs = getSharedPreferences("com.brivovex.friends", MODE_PRIVATE);

        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.asagi);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.yukari);

        // Yukarı kaydırarak açılan modal görünürlük
        yukari_cikis = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.goster);
        yukari_giris = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.kapan);

        userPolLayout = findViewById(R.id.user_pol);
        contactUsLayout = findViewById(R.id.contact_us);
        privacyPolLayout = findViewById(R.id.privacy_pol);
        dil = findViewById(R.id.dil);
        cikis = findViewById(R.id.cikis);

        RelativeLayout sifre_degistir = findViewById(R.id.sifre_degistir);
        sifre_degistir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Ayarlar.this, Sifre.class));
            }
        });

        ImageView geri = findViewById(R.id.geri);
        geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Both handlers are built with this activity, and the modal views are public fields on it.
        modal_container = findViewById(R.id.modal_content);
        modal_btn = findViewById(R.id.modal_btn);
        modal_btn.setOnClickListener(new CloseAccountClickListener(this));
        modal_popup = findViewById(R.id.modal_popup);
        modal_container.setOnClickListener(new AyarlarModalHideClickListener(this));


        RelativeLayout sil = findViewById(R.id.sil);
        sil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The container is made visible first, so the popup's animation plays on a view
                // that is on screen.
                modal_container.setVisibility(View.VISIBLE);
                modal_popup.startAnimation(yukari_cikis);
            }
        });

        userPolLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Ayarlar.this, Sozlesme.class));
            }
        });

        contactUsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SEND with the message/rfc822 type limits the chooser to apps that handle
                // mail; the recipient and subject are prefilled.
                Intent mailIntent = new Intent(Intent.ACTION_SEND);
                mailIntent.setType("message/rfc822");
                mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app-support.example"});
                mailIntent.putExtra(Intent.EXTRA_SUBJECT, "Destek Talebi");
                startActivity(Intent.createChooser(mailIntent, "Mail Gönder"));
            }
        });

        privacyPolLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Ayarlar.this, Gizlilik.class));
            }
        });

        dil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Ayarlar.this, DilAyari.class));
            }
        });

        cikis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whatever "giris" holds, the same steps run: the login int goes back to 0, the
                // stored mail is nulled, and VideoGiris starts.
                if(prefs.getInt("giris",0)==2){
                    prefs.edit().putInt("giris",0).apply();
                    prefs.edit().putString("mail",null).apply();
                    startActivity(new Intent(Ayarlar.this, VideoGiris.class));
                    // finishAffinity closes this activity and every activity below it in the task,
                    // so Back cannot return to screens opened before logout.
                    ActivityCompat.finishAffinity(Ayarlar.this);
                }else{
                    prefs.edit().putInt("giris",0).apply();
                    prefs.edit().putString("mail",null).apply();
                    startActivity(new Intent(Ayarlar.this, VideoGiris.class));
                    ActivityCompat.finishAffinity(Ayarlar.this);
                }

            }
        });

        bildirim_switch = findViewById(R.id.bildirim);
        bildirim_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A Switch toggles before its click listener runs, so isChecked already holds the
                // new state; turning it on stores 1 and sends "1".
                if(bildirim_switch.isChecked()){
                    prefs.edit().putInt("bildirim",1).apply();
                    // The local value is written before the request is queued and does not depend
                    // on how the request ends, since its response and error are both discarded.
                    sendNotificationSetting(Ayarlar.this, "1");
                }else{
                    prefs.edit().putInt("bildirim",0).apply();
                    sendNotificationSetting(Ayarlar.this, "0");
                }
            }
        });



        // setChecked does not fire the click listener, so restoring the saved state sends nothing
        // to the server; with no stored value, 0 leaves the switch off.
        if(prefs.getInt("bildirim",0) == 1){
            bildirim_switch.setChecked(true);
        }else{
            bildirim_switch.setChecked(false);
        }


        //Dil
        LinearLayout bildirim_box = findViewById(R.id.bildirim_box);
        // Only the value "ar" aligns the box to the left; any other stored language aligns it to
        // the right.
        if(prefs.getString("dil",null).equals("ar")) {
            layout_rule_helper.alignToLeft(bildirim_box);
        }else {
            layout_rule_helper.alignToRight(bildirim_box);
        }

    }

    /**
     * Wraps the flag in a BildirimRequest whose listeners ignore both the response and the error,
     * and adds it to a new Volley queue created from the activity on every call.
     */
    public static void sendNotificationSetting(Ayarlar ayarlar, String bildirim) {
        BildirimRequest bildirimRequest = new BildirimRequest(ayarlar, new IgnoreResponseListener(), new SilentErrorListener(), bildirim);
        Volley.newRequestQueue(ayarlar).add(bildirimRequest);
    }
}
