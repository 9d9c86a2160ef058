/*
 * Shows other members in a two-column grid with pull-to-refresh. onCreate looks up the views and
 * calls loadUsers. loadUsers sends a GET with the stored mail and the app id, then copies each
 * member of the reply's "uye" array into nine parallel lists. setupAdapter passes seven of those
 * lists to a new UserAdapter. Index i refers to the same member in every list, so the lists must
 * be cleared together and each must grow by one entry per kept member.
 */
package com.brivovex.friends;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.UserAdapter;
import app.listeners.FriendsScrollListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.listeners.LogErrorListener;
import android.net.Uri;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

public class YeniKullanici extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    public SharedPreferences prefs;

    public UserAdapter uyeAdapter;
    public GridLayoutManager gridManager;
    public int visibleItemCount = 0, totalItemCount = 0, pastVisibleItems = 0;
    public SwipeRefreshLayout swipeRefresh;

    public RelativeLayout loadingBox;
    public LinearLayout emptyBox;

    public boolean isLoading = false;
    /**
     * These are parallel lists: position i in each one describes the same member, and all of them
     * are refilled together in loadUsers.
     */
    public ArrayList<Integer> IDList = new ArrayList<>(), Onlinelist = new ArrayList<>(), cinsiyetlist = new ArrayList<>();
    public ArrayList<String> fullnamelist = new ArrayList<String>(), resimlist = new ArrayList<String>(), yaslist = new ArrayList<String>(), turlist = new ArrayList<String>(), ulkelist = new ArrayList<String>(), kmlist = new ArrayList<String>();

    public RecyclerView uyeRc;
    public RelativeLayout progress;

    public static final int ZERO = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yeni_kullanici);

        // This preferences file supplies the signed-in user's mail, which is used both in the
        // request and to leave that user out of the results.
        prefs = getSharedPreferences("com.brivovex.friends", Context.MODE_PRIVATE);
        Volley.newRequestQueue(this);
        uyeRc = findViewById(R.id.uye_rc);
        swipeRefresh = findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(this);
        loadingBox = findViewById(R.id.kapali_kutu);
        emptyBox = findViewById(R.id.bos_kutu);
        progress = findViewById(R.id.progress);
        ImageView backButton = findViewById(R.id.geri);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });

        uyeRc.addOnScrollListener(new FriendsScrollListener(this));

        // The first load runs from onCreate, and a later reload comes from onRefresh.
        loadUsers();

    }

    public final void loadUsers() {

        // Uri.encode escapes the mail so that characters such as + and @ become %2B and %40 and
        // reach the server intact in the query string.
        String urls = "https://api.example/api.php?param=Uyeler&mail=" + Uri.encode(prefs.getString("mail", null)) + "&app_id=" + getString(R.string.app_id);
        Log.d("hnay",urls);
        swipeRefresh.setRefreshing(true);


        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, urls, null, new Response.Listener<JSONObject>() {
            @Override
            public final void onResponse(JSONObject response) {
                try {

                    System.out.println(response);
                    // Both keys must hold arrays. If either is missing, JSONException skips the
                    // clearing and rebuilding, and the previous lists stay on screen.
                    final JSONArray array = response.getJSONArray("uye");
                    final JSONArray adminsOnline = response.getJSONArray("aktif");
                    // All nine lists are cleared before refilling so that their indexes stay
                    // aligned and a reload does not add duplicates.
                    IDList.clear();
                    fullnamelist.clear();
                    resimlist.clear();
                    ulkelist.clear();
                    yaslist.clear();
                    turlist.clear();
                    Onlinelist.clear();
                    cinsiyetlist.clear();
                    kmlist.clear();
                    System.out.println(response.getJSONArray("aktif"));

                    int totalItems = ZERO, adminsOnlineLength = ZERO;

                    totalItems = array.length();

                    // Visibility depends on the raw array length, counted before the signed-in
                    // user is filtered out. An array holding only that user therefore still shows
                    // the grid, with no items in it.
                    if (totalItems > ZERO) {
                        uyeRc.setVisibility(View.VISIBLE);
                        emptyBox.setVisibility(View.GONE);
                    } else {
                        uyeRc.setVisibility(View.GONE);
                        emptyBox.setVisibility(View.VISIBLE);
                    }

                    for (int i = 0; i < array.length(); i++) {

                        JSONObject result = array.getJSONObject(i);
                        // the signed-in user is left out of the list
                        if (!prefs.getString("mail",null).equals(result.getString("mail"))) {

                            // Each kept member adds one entry to every list in the same order,
                            // which keeps index i aligned across all nine.
                            IDList.add(result.getInt("id"));
                            fullnamelist.add(result.getString("isim"));
                            resimlist.add(result.getString("resim"));
                            ulkelist.add(result.getString("ulke"));
                            yaslist.add(result.getString("yas"));
                            turlist.add(result.getString("tur"));
                            Onlinelist.add(result.getInt("online"));
                            cinsiyetlist.add(result.getInt("cinsiyet"));
                            kmlist.add(result.getString("km"));

                        }
                    }

                    // Each successful load replaces the adapter and layout manager through
                    // setupAdapter instead of updating the existing adapter.
                    swipeRefresh.setRefreshing(false);
                    setupAdapter(YeniKullanici.this);
                    loadingBox.setVisibility(View.GONE);

                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingBox.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                } finally {
                    loadingBox.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }
        }, new LogErrorListener());

        // Each call creates a new request queue just for this request.
        Volley.newRequestQueue(this).add(objectRequest);

    }

    @Override
    public final void onRefresh() {
        // The loading box appears at once. The reload starts 1500 ms later through a Handler on
        // the current thread's looper, and its response handler hides the box again.
        loadingBox.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                loadUsers();
            }
        }, 1500);
    }

    /**
     * This method is static but works on the given activity. It wraps IDList, fullnamelist,
     * resimlist, yaslist, turlist, Onlinelist and cinsiyetlist in a new UserAdapter; kmlist and
     * ulkelist are not passed. Each call replaces the previous adapter and the two-column grid
     * manager.
     */
    public static void setupAdapter(YeniKullanici activity) {

        activity.uyeAdapter = new UserAdapter(activity.IDList, activity.fullnamelist, activity.resimlist, activity.yaslist, activity.turlist,  activity.Onlinelist, activity.cinsiyetlist, activity);
        activity.uyeRc.setAdapter(activity.uyeAdapter);
        activity.gridManager = new GridLayoutManager(activity, 2);
        activity.uyeRc.setLayoutManager(activity.gridManager);

        activity.uyeAdapter.notifyDataSetChanged();

    }

}
