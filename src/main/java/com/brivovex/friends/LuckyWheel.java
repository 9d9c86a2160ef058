package com.brivovex.friends;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import listeners.GoldErrorListener;
import app.listeners.GoldRequest;
import listeners.GoldUpdateErrorListener;
import app.listeners.GoldUpdateRequest;
import app.listeners.LuckyWheelDataListener;
import app.listeners.LuckyWheelResponseListener;
import app.listeners.OpenMarketListener;

import java.util.ArrayList;
import java.util.Random;

import rubikstudio.library.LuckyWheelView;

public class LuckyWheel extends AppCompatActivity {

    public RelativeLayout modalContent;
    public TextView modalClose, modalNext, myDiamond;
    public LinearLayout modalPopup;
    public Animation showAnim, hideAnim;
    public ArrayList wheelItems = new ArrayList();
    public int pendingSpin;
    public int diamonds = 0;
    public int spinCost = 0;
    public SharedPreferences prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_wheel);
        prefs = getSharedPreferences("com.brivovex.friends", MODE_PRIVATE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        clearTranslucentStatus(this);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() ^ View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        showAnim = AnimationUtils.loadAnimation(this, R.anim.goster);
        hideAnim = AnimationUtils.loadAnimation(this, R.anim.kapan);
        modalContent = (RelativeLayout) findViewById(R.id.modal_content);
        modalClose = (TextView) findViewById(R.id.modal_close);
        modalNext = (TextView) findViewById(R.id.modal_next);
        modalPopup = (LinearLayout) findViewById(R.id.modal_popup);
        modalContent.setOnClickListener(new LuckyWheelSpinListener(this));
        modalClose.setOnClickListener(new LuckyWheelCloseListener(this));
        modalNext.setOnClickListener(new OpenMarketListener(this));
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                LuckyWheel.this.onBackPressed();
            }
        });

        final LuckyWheelView luckyWheel = (LuckyWheelView) findViewById(R.id.luckyWheel);
        findViewById(R.id.play).setEnabled(true);
        findViewById(R.id.play).setAlpha(1f);

        ie.a_2 wheelItem1 = new ie.a_2();
        wheelItem1.a = "P";
        wheelItem1.b = Color.parseColor("#8574F1");
        wheelItems.add(wheelItem1);

        ie.a_2 wheelItem2 = new ie.a_2();
        wheelItem2.a = "20";
        wheelItem2.b = Color.parseColor("#8E84FF");
        wheelItems.add(wheelItem2);

        ie.a_2 wheelItem3 = new ie.a_2();
        wheelItem3.a = "P";
        wheelItem3.b = Color.parseColor("#752BEF");
        wheelItems.add(wheelItem3);

        ie.a_2 wheelItem4 = new ie.a_2();
        wheelItem4.a = "60";
        wheelItem4.b = c0.a_2.c_2.a(getApplicationContext(), R.color.Spinwell140);
        wheelItems.add(wheelItem4);

        ie.a_2 wheelItem5 = new ie.a_2();
        wheelItem5.a = "P";
        wheelItem5.b = Color.parseColor("#8574F1");
        wheelItems.add(wheelItem5);

        ie.a_2 wheelItem6 = new ie.a_2();
        wheelItem6.a = "100";
        wheelItem6.b = Color.parseColor("#8E84FF");
        wheelItems.add(wheelItem6);

        ie.a_2 wheelItem7 = new ie.a_2();
        wheelItem7.a = "P";
        wheelItem7.b = Color.parseColor("#752BEF");
        wheelItems.add(wheelItem7);

        ie.a_2 wheelItem8 = new ie.a_2();
        wheelItem8.a = "250";
        wheelItem8.b = c0.a_2.c_2.a(getApplicationContext(), R.color.Spinwell140);
        wheelItems.add(wheelItem8);

        ie.a_2 wheelItem9 = new ie.a_2();
        wheelItem9.a = "P";
        wheelItem9.b = Color.parseColor("#8574F1");
        wheelItems.add(wheelItem9);

        ie.a_2 wheelItem10 = new ie.a_2();
        wheelItem10.a = "15";
        wheelItem10.b = Color.parseColor("#8E84FF");
        wheelItems.add(wheelItem10);

        ie.a_2 wheelItem11 = new ie.a_2();
        wheelItem11.a = "P";
        wheelItem11.b = Color.parseColor("#752BEF");
        wheelItems.add(wheelItem11);

        ie.a_2 wheelItem12 = new ie.a_2();
        wheelItem12.a = "25";
        wheelItem12.b = c0.a_2.c_2.a(getApplicationContext(), R.color.Spinwell140);
        wheelItems.add(wheelItem12);
        luckyWheel.setData(wheelItems);
        luckyWheel.setRound(new Random().nextInt(10) + 15);
        findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (LuckyWheel.this.diamonds >= LuckyWheel.this.spinCost) {
                    LuckyWheel luckyWheel5 = LuckyWheel.this;
                    luckyWheel5.diamonds = luckyWheel5.diamonds - LuckyWheel.this.spinCost;
                    LuckyWheel.this.myDiamond.setText(String.valueOf(LuckyWheel.this.diamonds));
                    LuckyWheel.syncDiamonds(LuckyWheel.this, LuckyWheel.this.diamonds);
                    // Pick a random slice to land on
                    int target = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12}[new Random().nextInt(12)];
                    luckyWheel.A.a(target);
                    LuckyWheel.this.findViewById(R.id.play).setEnabled(false);
                    LuckyWheel.this.findViewById(R.id.play).setAlpha(0.5f);
                    return;
                }
                LuckyWheel.this.modalContent.setVisibility(0);
                LuckyWheel.this.modalPopup.startAnimation(LuckyWheel.this.showAnim);
            }
        });
        luckyWheel.setLuckyRoundItemSelectedListener(new LuckyWheelView.a_2() {
        });
        this.myDiamond = (TextView) findViewById(R.id.my_diamond);
        z2.m_2.a(this).a(new GoldRequest(this, new LuckyWheelDataListener(this), new GoldErrorListener()));
    }

    public static void syncDiamonds(LuckyWheel activity, int total) {
        z2.m_2.a(activity).a(new GoldUpdateRequest(activity, new LuckyWheelResponseListener(activity), new GoldUpdateErrorListener(), total));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    public static void clearTranslucentStatus(Activity activity) {
        Window w = activity.getWindow();
        WindowManager.LayoutParams attributes = w.getAttributes();
        attributes.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        w.setAttributes(attributes);
    }
}
