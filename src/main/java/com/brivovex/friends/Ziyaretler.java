/*
 * Lists the members who visited the signed-in user's profile, loading them on every onStart and on
 * each pull-to-refresh. loadVisits asks the server for the visits of the stored uyeId and turns
 * each entry of the "ziyaret" array into a VisitEntry in the shared visits list. It then builds a
 * VisitAdapter over that list. The adapter fills each row from the entry and from other state: the
 * static MainActivity.vipLevel chooses between a plain name and photo or a masked name and blurred
 * photo. The "dil" preference sets the row alignment. The VIP modal's buttons are handed to
 * separate listener classes that receive this activity.
 */
package com.brivovex.friends;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listeners.LayoutRuleHelper;
import app.listeners.VisitScrollListener;

import com.airbnb.lottie.LottieAnimationView;
import com.github.curioustechizen.ago.RelativeTimeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.listeners.LogErrorListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import jp.wasabeef.glide.transformations.BlurTransformation;

public class Ziyaretler extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    public int visibleItemCount, totalItemCount, pastVisibleItems;
    public boolean isLoading = false;

    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public ImageView backButton;
    public RelativeLayout loadingBox, vipModal;
    public LinearLayout vipPopup, emptyBox;
    public TextView vipClose, vipNext;
    public Animation hideAnim, showAnim;
    public LottieAnimationView heartAnimation;
    /**
     * One list object is shared by every VisitAdapter created here, because loadVisits clears and
     * refills it instead of replacing it.
     */
    public ArrayList<VisitEntry> visits;
    public VisitAdapter adapter;

    public SharedPreferences prefs;
    public SwipeRefreshLayout refreshLayout;
    public LayoutRuleHelper rtlHelper = new LayoutRuleHelper();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ziyaretler);

        prefs = getSharedPreferences("com.brivovex.friends", Context.MODE_PRIVATE);
        recyclerView = findViewById(R.id.rc);
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(this);
        visits = new ArrayList<>();

        heartAnimation = findViewById(R.id.kalp);
        loadingBox = findViewById(R.id.kapali_kutu);
        backButton = findViewById(R.id.geri);
        emptyBox = findViewById(R.id.bos_kutu);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });

        // The goster and kapan animations are loaded once per onCreate and kept in fields. The
        // modal listeners below get the whole activity rather than single views.
        showAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.goster);
        hideAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.kapan);
        vipModal = findViewById(R.id.modal_vip_content);
        vipClose = findViewById(R.id.modal_vip_close);
        vipNext = findViewById(R.id.modal_vip_next);
        vipPopup = findViewById(R.id.modal_vip_popup);

        // Tapping the modal background and tapping the close label each get their own hide
        // listener, while only vipNext gets the VIP listener.
        vipModal.setOnClickListener(new ZiyaretlerHideClickListener(this));
        vipClose.setOnClickListener(new ZiyaretlerHideClickListener(this));
        vipNext.setOnClickListener(new ZiyaretlerVipClickListener(this));

        recyclerView.addOnScrollListener(new VisitScrollListener(this));
    }

    public final void loadVisits() {

        // uyeId defaults to 0 when it was never stored, and the request is then still sent with
        // uyeId=0.
        final String url = "http://api.example/api.php?param=ZiyaretGetir&uyeId=" + prefs.getInt("uyeId", 0);
        Log.d("asd",url);

        // The spinner turns off only after the visits are parsed and the new adapter is attached.
        refreshLayout.setRefreshing(true);

        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public final void onResponse(JSONObject response) {
                try {
                    JSONArray visitsArray = response.getJSONArray("ziyaret");
                    // The list is cleared before filling so that a refresh replaces the rows
                    // rather than appending to them. The old adapter holds the same list, so it
                    // sees the emptied list until the new adapter is set.
                    visits.clear();

                    // An empty array hides the list and shows the empty box, but the adapter is
                    // still rebuilt over the empty list.
                    if (visitsArray.length() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyBox.setVisibility(View.GONE);
                    }
                    else {
                        recyclerView.setVisibility(View.GONE);
                        emptyBox.setVisibility(View.VISIBLE);
                    }

                    for (int i = 0; i < visitsArray.length(); i++) {
                        JSONObject visit = visitsArray.getJSONObject(i);

                        // the status is required in each entry but not kept
                        visit.getInt("durum");
                        // A missing id, isim, resim or tarih key throws and ends the loop, and the
                        // entries added so far are kept.
                        visits.add(new VisitEntry(
                                visit.getInt("id"),
                                visit.getString("isim"),
                                visit.getString("resim"),
                                visit.getString("tarih")
                        ));

                    }

                    // A new adapter and layout manager are built on every load, and both work over
                    // the same visits list object.
                    adapter = new VisitAdapter(visits);
                    layoutManager = new LinearLayoutManager(Ziyaretler.this);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(adapter);

                    refreshLayout.setRefreshing(false);
                    adapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new LogErrorListener());

        Volley.newRequestQueue(this).add(objectRequest);
    }

    @Override
    public final void onRefresh() {
        loadingBox.setVisibility(View.VISIBLE);
        // The box shows at once. After 1500 ms, loadVisits only sends the request, so the box is
        // hidden right after sending and before any reply arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                loadVisits();
                loadingBox.setVisibility(View.GONE);
            }
        }, 1500);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The list is fetched every time the screen becomes visible, including the first time
        // after onCreate, so coming back from another screen fetches it again.
        loadVisits();
    }

    /**
     * This is a raw RecyclerView.Adapter with no type argument, so onBindViewHolder casts each
     * holder to VisitViewHolder. Rows use the begeni_listesi layout.
     */
    public final class VisitAdapter extends RecyclerView.Adapter {

        public List<VisitEntry> items;
        /**
         * Gives access to the enclosing screen through the adapter. The avatar click listener is
         * built with this adapter as its first argument.
         */
        public Ziyaretler ziyaretScreen = Ziyaretler.this;

        public VisitAdapter(List<VisitEntry> list) {
            items = list;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.begeni_listesi, parent, false);

            return new VisitViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final VisitViewHolder visitViewHolder = (VisitViewHolder) holder;
            final VisitEntry entry = items.get(position);

            // Keeps this holder out of the recycle pool, so it is not reused to show another
            // position.
            visitViewHolder.setIsRecyclable(false);
            visitViewHolder.statusText.setText(getString(R.string.profilinizi_ziyaret_etti));
            visitViewHolder.statusText.setTextColor(getColor(R.color.light_color));
            // The like icon is hidden in every row of this list, whatever the VIP state.
            visitViewHolder.likeIcon.setVisibility(View.GONE);

            // only VIP members see the visitor's name and an unblurred photo
            if (MainActivity.vipLevel == 1) {
                // Only a vipLevel of exactly 1 counts as VIP here. Any other value, such as 0 or
                // 2, takes the masked branch.
                visitViewHolder.nameText.setText(entry.name);

                Glide.with(visitViewHolder.itemView.getContext()).load(entry.image).apply(RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop()))).into(visitViewHolder.avatarImage);
            }
            else {
                // Non-VIP rows show five asterisks, and the photo goes through
                // BlurTransformation(5) before CenterCrop in the MultiTransformation.
                visitViewHolder.nameText.setText("*****");

                Glide.with(visitViewHolder.itemView.getContext()).load(entry.image).apply(RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new BlurTransformation(5), new CenterCrop()))).into(visitViewHolder.avatarImage);
            }

            visitViewHolder.avatarImage.setOnClickListener(new VisitItemClickListener(this, entry));
            // The server date must match the pattern yyyy-MM-dd HH:mm:ss and is read in the
            // device's default time zone. Its epoch millis become the relative-time view's
            // reference. On a ParseException the view keeps whatever reference time it had before.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            try {
                Date date = format.parse(entry.date);
                visitViewHolder.timeText.setReferenceTime(date.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Arabic uses a right-to-left row layout
            if (prefs.getString("dil", null).equals("ar")) {
                rtlHelper.alignToLeft(visitViewHolder.dateBox);
                rtlHelper.alignToLeft(visitViewHolder.likeIcon);
                rtlHelper.alignToRight(visitViewHolder.nameText);
            }
            else {
                // Both branches set all three views, so a row rebinds correctly after a language
                // change. For any language other than ar, the date and like icon go on the right
                // and the name on the left.
                rtlHelper.alignToRight(visitViewHolder.dateBox);
                rtlHelper.alignToRight(visitViewHolder.likeIcon);
                rtlHelper.alignToLeft(visitViewHolder.nameText);
            }
        }

        @Override
        public final int getItemCount() {
            // Returns the shared list's current size, so clearing visits in loadVisits changes the
            // count at once.
            return items.size();
        }
    }

    public final class VisitViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameText, statusText;
        public RelativeTimeTextView timeText;
        public CircleImageView avatarImage;
        public ImageView likeIcon;
        public LinearLayout dateBox;

        /**
         * Looks up the row's views once, when the row is inflated.
         */
        public VisitViewHolder(View v) {
            super(v);
            nameText = v.findViewById(R.id.isim);
            timeText = v.findViewById(R.id.tarih);
            statusText = v.findViewById(R.id.durum);
            avatarImage = v.findViewById(R.id.resim);
            likeIcon = v.findViewById(R.id.begeni_at);
            dateBox = v.findViewById(R.id.tarih_box);

            v.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {

        }
    }


    /**
     * Holds one visit. The date stays as the server string and is parsed only when the row is
     * bound.
     */
    public static final class VisitEntry {
        public int id;
        public String name, image, date;

        public VisitEntry(int id, String name, String image, String date) {
            this.id = id;
            this.name = name;
            this.image = image;
            this.date = date;
        }
    }
}
