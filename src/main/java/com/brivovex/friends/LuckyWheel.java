/*
 * Runs a spin-to-win screen. onCreate builds a twelve-slice wheel, wires the modal, back and play
 * buttons, then queues a GoldRequest whose LuckyWheelDataListener receives the balance data.
 * Pressing play charges spinCost from the diamonds field, shows the new total, sends it to the
 * server through syncDiamonds and spins the wheel to a random target. If the balance is too low,
 * it opens the modal instead. The play button is disabled while a spin runs and is re-enabled by
 * the wheel's item-selected callback, so one spin must finish before the next can be charged.
 */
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.SilentErrorListener;
import app.listeners.GoldRequest;
import app.listeners.GoldUpdateRequest;
import app.listeners.LuckyWheelDataListener;
import app.listeners.LuckyWheelResponseListener;
import app.listeners.OpenMarketListener;

import java.util.ArrayList;
import java.util.Random;

import rubikstudio.library.LuckyWheelView;
import androidx.core.content.ContextCompat;
import com.android.volley.toolbox.Volley;
import rubikstudio.library.model.LuckyItem;

public class LuckyWheel extends AppCompatActivity {

    public RelativeLayout modalContent;
    public TextView modalClose, modalNext, myDiamond;
    public LinearLayout modalPopup;
    public Animation showAnim, hideAnim;
    /**
     * Raw list of LuckyItem slices; insertion order is the slice order handed to the wheel by
     * setData.
     */
    public ArrayList wheelItems = new ArrayList();
    public int pendingSpin;
    /**
     * Both start at 0; while they stay 0 the play handler's check passes (0 >= 0) and a spin
     * deducts nothing.
     */
    public int diamonds = 0;
    public int spinCost = 0;
    /**
     * Same preferences file name as MainActivity uses, so both activities share one store.
     */
    public SharedPreferences prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_wheel);
        prefs = getSharedPreferences("com.brivovex.friends", MODE_PRIVATE);
        // This call replaces every system UI visibility flag, which is why the light-status-bar
        // toggle has to come after it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Clearing the translucent flag is needed for the transparent status bar colour set next
        // to take effect.
        clearTranslucentStatus(this);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // XOR toggles the bit; the earlier replacement left it cleared, so this turns
        // light-status-bar on and the status icons draw dark.
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() ^ View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        showAnim = AnimationUtils.loadAnimation(this, R.anim.goster);
        hideAnim = AnimationUtils.loadAnimation(this, R.anim.kapan);
        modalContent = findViewById(R.id.modal_content);
        modalClose = findViewById(R.id.modal_close);
        modalNext = findViewById(R.id.modal_next);
        modalPopup = findViewById(R.id.modal_popup);
        // Both the backdrop and the close button dismiss the modal, while the next button opens
        // the market.
        modalContent.setOnClickListener(new LuckyWheelCloseListener(this));
        modalClose.setOnClickListener(new LuckyWheelCloseListener(this));
        modalNext.setOnClickListener(new OpenMarketListener(this));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                LuckyWheel.this.onBackPressed();
            }
        });

        final LuckyWheelView luckyWheel = findViewById(R.id.luckyWheel);
        // Play starts disabled and dimmed; in this class only the item-selected callback
        // re-enables it.
        findViewById(R.id.play).setEnabled(false);
        findViewById(R.id.play).setAlpha(0.5f);

        // Odd slices show "P" and even slices show an amount; colours cycle through the same four
        // values every four slices.
        LuckyItem wheelItem1 = new LuckyItem();
        wheelItem1.topText = "P";
        wheelItem1.color = Color.parseColor("#8574F1");
        wheelItems.add(wheelItem1);

        LuckyItem wheelItem2 = new LuckyItem();
        wheelItem2.topText = "20";
        wheelItem2.color = Color.parseColor("#8E84FF");
        wheelItems.add(wheelItem2);

        LuckyItem wheelItem3 = new LuckyItem();
        wheelItem3.topText = "P";
        wheelItem3.color = Color.parseColor("#752BEF");
        wheelItems.add(wheelItem3);

        LuckyItem wheelItem4 = new LuckyItem();
        wheelItem4.topText = "60";
        wheelItem4.color = ContextCompat.getColor(getApplicationContext(), R.color.Spinwell140);
        wheelItems.add(wheelItem4);

        LuckyItem wheelItem5 = new LuckyItem();
        wheelItem5.topText = "P";
        wheelItem5.color = Color.parseColor("#8574F1");
        wheelItems.add(wheelItem5);

        LuckyItem wheelItem6 = new LuckyItem();
        wheelItem6.topText = "100";
        wheelItem6.color = Color.parseColor("#8E84FF");
        wheelItems.add(wheelItem6);

        LuckyItem wheelItem7 = new LuckyItem();
        wheelItem7.topText = "P";
        wheelItem7.color = Color.parseColor("#752BEF");
        wheelItems.add(wheelItem7);

        LuckyItem wheelItem8 = new LuckyItem();
        wheelItem8.topText = "250";
        wheelItem8.color = ContextCompat.getColor(getApplicationContext(), R.color.Spinwell140);
        wheelItems.add(wheelItem8);

        LuckyItem wheelItem9 = new LuckyItem();
        wheelItem9.topText = "P";
        wheelItem9.color = Color.parseColor("#8574F1");
        wheelItems.add(wheelItem9);

        LuckyItem wheelItem10 = new LuckyItem();
        wheelItem10.topText = "15";
        wheelItem10.color = Color.parseColor("#8E84FF");
        wheelItems.add(wheelItem10);

        LuckyItem wheelItem11 = new LuckyItem();
        wheelItem11.topText = "P";
        wheelItem11.color = Color.parseColor("#752BEF");
        wheelItems.add(wheelItem11);

        LuckyItem wheelItem12 = new LuckyItem();
        wheelItem12.topText = "25";
        wheelItem12.color = ContextCompat.getColor(getApplicationContext(), R.color.Spinwell140);
        wheelItems.add(wheelItem12);
        luckyWheel.setData(wheelItems);
        // nextInt(10) returns 0 to 9, so the round count is 15 to 24.
        luckyWheel.setRound(new Random().nextInt(10) + 15);
        findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Example: with 100 diamonds and a cost of 20, the balance becomes 80, is shown,
                // is synced, and the wheel spins. With 10 diamonds, the modal opens and nothing is
                // deducted.
                if (LuckyWheel.this.diamonds >= LuckyWheel.this.spinCost) {
                    LuckyWheel.this.diamonds -= LuckyWheel.this.spinCost;
                    LuckyWheel.this.myDiamond.setText(String.valueOf(LuckyWheel.this.diamonds));
                    // Sends the new absolute total, not the cost; the spin starts without waiting
                    // for the server reply.
                    LuckyWheel.syncDiamonds(LuckyWheel.this, LuckyWheel.this.diamonds);
                    // Pick a random slice to land on
                    int target = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12}[new Random().nextInt(12)];
                    luckyWheel.startLuckyWheelWithTargetIndex(target);
                    // Disabling here stops a second charge while the wheel is still turning.
                    LuckyWheel.this.findViewById(R.id.play).setEnabled(false);
                    LuckyWheel.this.findViewById(R.id.play).setAlpha(0.5f);
                    return;
                }
                LuckyWheel.this.modalContent.setVisibility(View.VISIBLE);
                LuckyWheel.this.modalPopup.startAnimation(LuckyWheel.this.showAnim);
            }
        });
        luckyWheel.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            // Fires when the wheel stops on a slice; it only restores the play button and grants
            // nothing itself.
            @Override public void LuckyRoundItemSelected(int index) {
                LuckyWheel.this.findViewById(R.id.play).setEnabled(true);
                LuckyWheel.this.findViewById(R.id.play).setAlpha(1f);
            }
        });
        // Assigned before onCreate returns, so the play handler, which runs only on a later click,
        // finds it set.
        this.myDiamond = findViewById(R.id.my_diamond);
        // A fresh request queue is built per call; failures go to SilentErrorListener.
        Volley.newRequestQueue(this).add(new GoldRequest(this, new LuckyWheelDataListener(this), new SilentErrorListener()));
    }

    /**
     * Builds a new Volley queue on each call and posts the given total with the activity's
     * response listener.
     */
    public static void syncDiamonds(LuckyWheel activity, int total) {
        Volley.newRequestQueue(activity).add(new GoldUpdateRequest(activity, new LuckyWheelResponseListener(activity), new SilentErrorListener(), total));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Reads the window attributes, clears only the translucent-status bit by ANDing with its
     * complement, and writes them back so other flags survive.
     */
    public static void clearTranslucentStatus(Activity activity) {
        Window w = activity.getWindow();
        WindowManager.LayoutParams attributes = w.getAttributes();
        attributes.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        w.setAttributes(attributes);
    }
}
