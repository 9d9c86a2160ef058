/*
 * Shows the premium plan screen. Four plan boxes and a buy button each get a listener that
 * receives this activity, and a VipInfoRequest is sent at creation with VipResponseHandler
 * handling the reply. requestProductDetails sends a separate package request whose reply goes to
 * VipPackagesListener. Each request is added to a newly created Volley queue. The static
 * billingClient is shared by all Vip instances and released in onDestroy when one is set.
 */
package com.brivovex.friends;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.PlanOneClickListener;
import app.listeners.PlanTwoClickListener;
import app.listeners.PremiumPurchaseClickListener;
import app.listeners.SilentErrorListener;
import app.listeners.VipInfoRequest;
import app.listeners.VipPackagesListener;
import app.listeners.VipPackagesRequest;
import app.listeners.VipPlanClick;
import app.listeners.VipPlanSelectListener;
import app.listeners.VipResponseHandler;

import java.util.ArrayList;

public class Vip extends AppCompatActivity {
    public RelativeLayout progressBar,box4 ;
    public TextView buyButton, text1,text2,text3,text4, dayText;
    public LinearLayout box1, box2, box3, dayBox;
    public SharedPreferences prefs;
    public String pendingProductId = "";
    /**
     * Static, so the connector outlives any single activity instance; whichever Vip is destroyed
     * calls release on the connector held at that moment.
     */
    public static games.moisoni.google_iab.BillingConnector billingClient;

    /**
     * Sends the package list request on a new queue; VipPackagesListener receives the response and
     * SilentErrorListener any error.
     */
    public static void requestProductDetails(Vip vip) {
        VipPackagesRequest request = new VipPackagesRequest(vip, new VipPackagesListener(vip), new SilentErrorListener());
        com.android.volley.toolbox.Volley.newRequestQueue(vip).add(request);
    }

    public String selectedId;
    public final ArrayList subsIds = new ArrayList();
    public final ArrayList subsNames = new ArrayList();

    public ArrayList<String> skuList = new ArrayList<>();

    public ArrayList<String> skuNames = new ArrayList<>();

    public ArrayList skuSet = new ArrayList();
    public ArrayList consumableIds = new ArrayList();
    public ArrayList nonConsumableIds = new ArrayList();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_vip);
        // Same preference file as the entry and nearby screens.
        this.prefs = getSharedPreferences("com.brivovex.friends", MODE_PRIVATE);
        this.box1 = (LinearLayout) findViewById(R.id.s1_box);
        this.box2 = (LinearLayout) findViewById(R.id.s2_box);
        this.box3 = (LinearLayout) findViewById(R.id.s3_box);
        this.box4 = (RelativeLayout) findViewById(R.id.s4_box);
        this.progressBar = (RelativeLayout) findViewById(R.id.progress);
        this.text1 = (TextView) findViewById(R.id.t1);
        this.text2 = (TextView) findViewById(R.id.t2);
        this.text3 = (TextView) findViewById(R.id.t3);
        this.text4 = (TextView) findViewById(R.id.t4);
        this.dayBox = (LinearLayout) findViewById(R.id.day_box);
        this.dayText = (TextView) findViewById(R.id.day_txt);
        this.buyButton = (TextView) findViewById(R.id.satin_al);
        this.box1.setOnClickListener(new PlanOneClickListener(this));
        this.box2.setOnClickListener(new PlanTwoClickListener(this));
        this.box3.setOnClickListener(new VipPlanClick(this));
        this.box4.setOnClickListener(new VipPlanSelectListener(this));
        this.buyButton.setOnClickListener(new PremiumPurchaseClickListener(this));
        // Sent once per onCreate, with the reply handled by VipResponseHandler.
        VipInfoRequest request = new VipInfoRequest(this, new VipResponseHandler(this), new SilentErrorListener());
        com.android.volley.toolbox.Volley.newRequestQueue(this).add(request);
        // Three consumable and three non-consumable product IDs, fixed in code. The lists are
        // instance fields, so a recreated activity fills new lists instead of appending
        // duplicates.
        this.consumableIds.add("consumable_id_1");
        this.consumableIds.add("consumable_id_2");
        this.consumableIds.add("consumable_id_3");
        this.nonConsumableIds.add("non_consumable_id_1");
        this.nonConsumableIds.add("non_consumable_id_2");
        this.nonConsumableIds.add("non_consumable_id_3");
        ((ImageView) findViewById(R.id.geri)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Vip.this.onBackPressed();
            }
        });
        // XOR flips the light-status-bar flag relative to the window's current state; if the flag
        // starts clear, the status icons turn dark.
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() ^ View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        games.moisoni.google_iab.BillingConnector client = billingClient;
        // Covers the case where no connector was ever assigned.
        if (client != null) {
            client.release();
        }
    }
}
