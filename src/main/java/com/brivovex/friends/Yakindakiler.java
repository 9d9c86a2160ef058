/*
 * Shows nearby members in a two-column grid, loaded by a GET request that identifies the user by
 * the stored mail and the app id. Each load clears nine index-aligned lists, refills them from the
 * "uye" array while skipping the current user's own entry, then builds a new NearbyAdapter over
 * them. Pull-to-refresh shows closedBox, waits 1.5 s and reloads, and the response handling hides
 * the box again however parsing ends. start, from Startable, opens an animated modal popup;
 * YakindakilerHideClickListener instances close it and its next button uses MarketOpenClick.
 */
package com.brivovex.friends;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.NearbyAdapter;

import app.listeners.MarketOpenClick;
import app.listeners.NearbyScrollListener;
import app.listeners.Startable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.net.Uri;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

public class Yakindakiler extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, Startable {

    public SwipeRefreshLayout swipeRefresh;
    public NearbyAdapter adapter;
    public Animation hideAnim;
    public RelativeLayout modalContent;
    public TextView modalClose;

    public RecyclerView recyclerView;

    public SharedPreferences prefs;
    public Animation showAnim;

    public boolean isLoading = false;
    public GridLayoutManager gridLayoutManager;
    /**
     * Parallel lists: position i in each one describes the same member, so they are cleared and
     * filled together.
     */
    public ArrayList<Integer> ids = new ArrayList<>();
    public ArrayList<String> names = new ArrayList<>();
    public ArrayList<String> images = new ArrayList<>();
    public ArrayList<String> countries = new ArrayList<>();
    public ArrayList<String> ages = new ArrayList<>();
    public ArrayList<String> types = new ArrayList<>();

    public ArrayList<Integer> onlineStatus = new ArrayList<>();
    public ArrayList<Integer> genders = new ArrayList<>();
    public ArrayList<String> distances = new ArrayList<>();
    public LinearLayout modalPopup, emptyBox;
    public RelativeLayout closedBox, progressBox;
    public TextView modalNext;
    public int totalItemCount;
    public int pastVisibleItems, visibleItemCount;

    @Override
    public final void onRefresh() {
        this.closedBox.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            public final void run() {
                Yakindakiler.this.loadNearbyUsers();
            }
        }, 1500);
    }

    /**
     * Builds the request URL, turns on the refresh spinner and queues a GET; Volley delivers the
     * response callback on the main thread, where all the UI updates below run.
     */
    public final void loadNearbyUsers() {
        StringBuilder sb = new StringBuilder();
        sb.append("https://api.service.example/api.php?param=Yakindakiler&mail=");
        sb.append(Uri.encode(this.prefs.getString("mail", null)));
        sb.append("&app_id=");
        sb.append(getString(R.string.app_id));
        this.swipeRefresh.setRefreshing(true);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, sb.toString(), null, new Response.Listener<JSONObject>() {
            @Override
            public final void onResponse(JSONObject response) {
                try {
                    System.out.println(response);
                    // getJSONArray throws JSONException when the key is missing, so a reply
                    // without "uye" or "aktif" jumps to the catch block before any list is
                    // cleared.
                    JSONArray users = response.getJSONArray("uye");
                    response.getJSONArray("aktif");
                    // Clearing first makes each load replace the previous results instead of
                    // appending to them.
                    Yakindakiler.this.ids.clear();
                    Yakindakiler.this.names.clear();
                    Yakindakiler.this.images.clear();
                    Yakindakiler.this.countries.clear();
                    Yakindakiler.this.ages.clear();
                    Yakindakiler.this.types.clear();
                    Yakindakiler.this.onlineStatus.clear();
                    Yakindakiler.this.genders.clear();
                    Yakindakiler.this.distances.clear();
                    System.out.println(response.getJSONArray("aktif"));
                    // Decided on the raw count, before the current user is filtered out, so a
                    // reply holding only that user still shows the grid with no cells.
                    if (users.length() > 0) {
                        Yakindakiler.this.recyclerView.setVisibility(View.VISIBLE);
                        Yakindakiler.this.emptyBox.setVisibility(View.GONE);
                    } else {
                        Yakindakiler.this.recyclerView.setVisibility(View.GONE);
                        Yakindakiler.this.emptyBox.setVisibility(View.VISIBLE);
                    }
                    int i = 0;

                    while (i < users.length()) {
                        JSONObject user = users.getJSONObject(i);
                        // Leaves out the entry whose mail matches the stored mail, which is the
                        // current user.
                        if (!Yakindakiler.this.prefs.getString("mail", null).equals(user.getString("mail"))) {
                            // A missing or mistyped field throws partway through the loop; rows
                            // already added stay in the lists, and setupAdapter below is not
                            // reached on that load.
                            Yakindakiler.this.ids.add(Integer.valueOf(user.getInt("id")));
                            Yakindakiler.this.names.add(user.getString("isim"));
                            Yakindakiler.this.images.add(user.getString("resim"));
                            Yakindakiler.this.countries.add(user.getString("ulke"));
                            Yakindakiler.this.ages.add(user.getString("yas"));
                            Yakindakiler.this.types.add(user.getString("tur"));
                            Yakindakiler.this.onlineStatus.add(Integer.valueOf(user.getInt("online")));
                            Yakindakiler.this.genders.add(Integer.valueOf(user.getInt("cinsiyet")));
                            Yakindakiler.this.distances.add(user.getString("km"));
                        }
                        i++;
                    }
                    Yakindakiler.this.swipeRefresh.setRefreshing(false);
                    Yakindakiler.setupAdapter(Yakindakiler.this);
                    Yakindakiler.this.closedBox.setVisibility(View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Yakindakiler.this.closedBox.setVisibility(View.GONE);
                    Yakindakiler.this.swipeRefresh.setRefreshing(false);
                } finally {
                    Yakindakiler.this.closedBox.setVisibility(View.GONE);
                    Yakindakiler.this.swipeRefresh.setRefreshing(false);
                }
            }


        }, new YakindakilerErrorListener(this));
        Volley.newRequestQueue(this).add(request);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_yakindakiler);
        this.prefs = getSharedPreferences("com.brivovex.friends", MODE_PRIVATE);
        Volley.newRequestQueue(this);
        this.recyclerView = (RecyclerView) findViewById(R.id.uye_rc);
        this.swipeRefresh = findViewById(R.id.swipeRefreshLayout);
        this.swipeRefresh.setOnRefreshListener(this);
        this.closedBox = (RelativeLayout) findViewById(R.id.kapali_kutu);
        this.emptyBox = (LinearLayout) findViewById(R.id.bos_kutu);

        this.progressBox = (RelativeLayout) findViewById(R.id.progress);
        ((ImageView) findViewById(R.id.geri)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Yakindakiler.this.onBackPressed();
            }
        });
        this.showAnim = AnimationUtils.loadAnimation(this, R.anim.goster);
        this.hideAnim = AnimationUtils.loadAnimation(this, R.anim.kapan);
        this.modalContent = (RelativeLayout) findViewById(R.id.modal_content);
        this.modalClose = (TextView) findViewById(R.id.modal_close);
        this.modalNext = (TextView) findViewById(R.id.modal_next);
        this.modalPopup = (LinearLayout) findViewById(R.id.modal_popup);
        // Tapping the modal content or the close text hides the popup, each through its own
        // listener instance.
        this.modalContent.setOnClickListener(new YakindakilerHideClickListener(this));
        this.modalClose.setOnClickListener(new YakindakilerHideClickListener(this));
        this.modalNext.setOnClickListener(new MarketOpenClick(this));
        this.recyclerView.addOnScrollListener(new NearbyScrollListener(this));
        // The first load runs without showing closedBox; only pull-to-refresh shows it beforehand.
        loadNearbyUsers();
    }

    /**
     * Replaces both the adapter and a two-column GridLayoutManager on every call. The lists are
     * passed in the order NearbyAdapter's constructor takes them.
     */
    public static void setupAdapter(Yakindakiler activity) {
        activity.adapter = new NearbyAdapter(activity.ids,activity.names,activity.images,activity.ages,activity.types,activity.onlineStatus,activity.genders,activity.distances, activity);
        activity.recyclerView.setAdapter(activity.adapter);
        activity.gridLayoutManager = new GridLayoutManager(activity, 2);
        activity.recyclerView.setLayoutManager(activity.gridLayoutManager);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public final void start() {
        this.modalContent.setVisibility(View.VISIBLE);
        this.modalPopup.startAnimation(this.showAnim);
    }
}
