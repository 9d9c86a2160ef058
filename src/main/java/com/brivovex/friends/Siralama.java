/*
 * Shows two leaderboards, a richest list and a popular list, each in its own RecyclerView, with
 * tab buttons and a row of podium views per tab. onCreate binds every view and makes the status
 * bar transparent with dark icons. It then sends two Volley GET requests whose JSON responses go
 * to RankingResponseHandler and RankingLoadListener, each built with this activity. Each adapter
 * keeps its entry list by reference and binds one shared row layout per entry. Rows alternate
 * background colour, load an avatar with Picasso, and attach a click listener to the avatar.
 */
package com.brivovex.friends;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.SelectTabOneListener;
import app.listeners.SelectTabTwoListener;
import app.listeners.SilentErrorListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.android.volley.Request;

public class Siralama extends AppCompatActivity {
    public SharedPreferences prefs;
    public RecyclerView richestRecycler;
    /**
     * Entries bound by the richest adapter; a RichestEntryAdapter built on this list shows any
     * later changes to it once the adapter is notified.
     */
    public ArrayList<RichestEntry> richestEntries;
    public RichestEntryAdapter richestAdapter;
    public LinearLayoutManager richestLayoutManager;
    public RecyclerView popularRecycler;
    public ArrayList<Siralama.PopularEntry> popularEntries;
    public PopularEntryAdapter popularAdapter;
    public LinearLayoutManager popularLayoutManager;
    /**
     * Root of the screen plus the two tab containers, which SelectTabOneListener and
     * SelectTabTwoListener receive through this activity.
     */
    public RelativeLayout rootLayout, tab1Layout, tab2Layout;
    public TextView tab1Button, tab2Button;
    public TextView tab1Coin1, tab1Coin2, tab1Coin3, tab1Name1, tab1Name2, tab1Name3;
    public TextView secondTotalView, firstTotalView, thirdTotalView, secondNameView, firstNameView, thirdNameView;
    public CircleImageView tab1Image1, tab1Image2, tab1Image3, secondImageView, firstImageView, thirdImageView;

    /**
     * Clears only the translucent-status bit and keeps every other window flag, so a status bar
     * colour set afterwards is not drawn under a translucent bar.
     */
    public static void clearTranslucentStatus(Activity act) {
        Window win = act.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        win.setAttributes(winParams);
    }

    /**
     * Caches the row views a richest row needs, so binding does not repeat findViewById on
     * recycled rows.
     */
    public final class RichestEntryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameText;
        public TextView rankText;
        public TextView coinsText;
        public LinearLayout rankContent;
        public CircleImageView avatar;

        public RichestEntryViewHolder(View view) {
            super(view);

            // Container whose background the adapter alternates per position.
            this.rankContent = view.findViewById(R.id.rank_content);

            this.rankText     = view.findViewById(R.id.no);
            this.nameText     = view.findViewById(R.id.isim);
            this.coinsText     = view.findViewById(R.id.altin);
            this.avatar = view.findViewById(R.id.resim);

            ImageView messageBtn = view.findViewById(R.id.mesaj);
            ImageView likeBtn = view.findViewById(R.id.begeni);

            ImageView frame = view.findViewById(R.id.cerceve);

            // The whole row is registered as clickable, while the avatar gets its own per-entry
            // listener in the adapter.
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {}
    }

    public final class PopularEntryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameText;
        public TextView rankText;
        public TextView coinsText;
        public LinearLayout rankContent;
        public CircleImageView avatar;
        public ImageView frame;

        public PopularEntryViewHolder(View view) {
            super(view);

            this.rankContent = view.findViewById(R.id.rank_content);

            this.rankText     = view.findViewById(R.id.no);
            this.nameText     = view.findViewById(R.id.isim);
            this.coinsText     = view.findViewById(R.id.altin);
            this.avatar = view.findViewById(R.id.resim);
            this.frame = view.findViewById(R.id.cerceve);

            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {}
    }

    /**
     * Binds RichestEntry items into sira_list rows; it does not copy the list, so the row count
     * follows the passed list's current size.
     */
    public final class RichestEntryAdapter extends RecyclerView.Adapter {
        public List<RichestEntry> items;
        public final Siralama ranking = Siralama.this;

        public RichestEntryAdapter(List<RichestEntry> items) {
            // Stores the caller's list itself, so the activity and the adapter share one list.
            this.items = items;
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Passing false inflates with the parent's layout params without attaching;
            // RecyclerView attaches the row itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sira_list, viewGroup, false);
            return new RichestEntryViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            RichestEntryViewHolder holder = (RichestEntryViewHolder) viewHolder;
            RichestEntry richestEntry = this.items.get(i);

            // Even positions get a transparent background and odd ones rank_select2; for example,
            // position 0 is clear, 1 is shaded and 2 is clear. Both branches set a value, so a
            // recycled row never keeps its old colour.
            if (i % 2 == 0) holder.rankContent.setBackgroundResource(R.color.transparent);
            else holder.rankContent.setBackgroundResource(R.color.rank_select2);

            holder.nameText.setText(String.valueOf(richestEntry.name));
            holder.coinsText.setText(String.valueOf(richestEntry.coins));

            // imageUrl must be non-null; an empty string loads the default drawable instead. Both
            // branches load into the avatar, so a recycled row's previous image is always
            // replaced.
            if (richestEntry.imageUrl.length() > 0) {
                RequestCreator imageRequest = Picasso.get().load(richestEntry.imageUrl);
                imageRequest.noFade();
                imageRequest.into(holder.avatar, null);
            } else {
                RequestCreator imageRequest = Picasso.get().load(R.drawable.default_resim);
                imageRequest.noFade();
                imageRequest.into(holder.avatar, null);
            }

            holder.rankText.setText(String.valueOf(richestEntry.rank));
            // A new listener is made on every bind, so a recycled avatar always points at the
            // entry now shown.
            holder.avatar.setOnClickListener(new RichestEntryClickListener(this, richestEntry));
        }
    }

    /**
     * Same binding as the richest adapter, except that odd rows use rank_select and each row shows
     * or hides its frame image.
     */
    public final class PopularEntryAdapter extends RecyclerView.Adapter {
        public List<PopularEntry> items;
        public final Siralama ranking = Siralama.this;

        public PopularEntryAdapter(List<PopularEntry> items) {
            this.items = items;
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sira_list, viewGroup, false);
            return new PopularEntryViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            PopularEntryViewHolder holder = (PopularEntryViewHolder) viewHolder;
            PopularEntry popularEntry = this.items.get(i);

            if (i % 2 == 0) holder.rankContent.setBackgroundResource(R.color.transparent);
            else holder.rankContent.setBackgroundResource(R.color.rank_select);

            holder.nameText.setText(String.valueOf(popularEntry.name));
            holder.coinsText.setText(String.valueOf(popularEntry.coins));

            if (popularEntry.imageUrl.length() > 0) {
                RequestCreator imageRequest = Picasso.get().load(popularEntry.imageUrl);
                imageRequest.noFade();
                imageRequest.into(holder.avatar, null);
            } else {
                RequestCreator imageRequest = Picasso.get().load(R.drawable.default_resim);
                imageRequest.noFade();
                imageRequest.into(holder.avatar, null);
            }

            holder.rankText.setText(String.valueOf(popularEntry.rank));

            // The frame is only shown for entries flagged with 1
            if (popularEntry.frame == 1) holder.frame.setVisibility(View.VISIBLE);
            else holder.frame.setVisibility(View.GONE);

            holder.avatar.setOnClickListener(new PopularEntryClickListener(this, popularEntry));
        }
    }

    /**
     * Holds one richest row exactly as received, with every value kept as a string and shown as
     * text without parsing.
     */
    public static final class RichestEntry {
        public String rank;
        public String name;
        public String userId;
        public String imageUrl;
        public String coins;

        public RichestEntry(String rank, String name, String userId, String imageUrl, String coins) {
            this.rank = rank;
            this.name = name;
            this.userId = userId;
            this.imageUrl = imageUrl;
            this.coins = coins;
        }
    }

    public static final class PopularEntry {
        public String rank;
        public String name;
        public String userId;
        public String imageUrl;
        public String coins;
        /**
         * Only the value 1 shows the frame; any other value hides it.
         */
        public int frame;

        public PopularEntry(String rank, String name, String userId, String imageUrl, String coins, int frame) {
            this.rank = rank;
            this.name = name;
            this.userId = userId;
            this.imageUrl = imageUrl;
            this.coins = coins;
            this.frame = frame;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_siralama);
        // Shared preferences store that holds the member id read into the request URLs below.
        prefs = getSharedPreferences("com.brivovex.friends", MODE_PRIVATE);

        richestRecycler = findViewById(R.id.rc_sira);
        richestEntries = new ArrayList<RichestEntry>();

        popularRecycler = findViewById(R.id.h_rc_sira);
        popularEntries = new ArrayList<PopularEntry>();

        rootLayout = findViewById(R.id.siralama);

        tab1Button = findViewById(R.id.tab1_btn);
        tab2Button = findViewById(R.id.tab2_btn);

        tab1Layout = findViewById(R.id.tab1);
        tab2Layout = findViewById(R.id.tab2);

        tab1Coin1 = findViewById(R.id.t1_coin_1);
        tab1Coin2 = findViewById(R.id.t1_coin_2);
        tab1Coin3 = findViewById(R.id.t1_coin_3);

        tab1Name1 = findViewById(R.id.t1_name_1);
        tab1Name2 = findViewById(R.id.t1_name_2);
        tab1Name3 = findViewById(R.id.t1_name_3);

        tab1Image1 = findViewById(R.id.t1_img_1);
        tab1Image2 = findViewById(R.id.t1_img_2);
        tab1Image3 = findViewById(R.id.t1_img_3);

        // The field names put slot 1 of the tab-two views at second place, slot 2 at first and
        // slot 3 at third, so code filling these fields must follow that mapping rather than the
        // id order.
        secondTotalView = findViewById(R.id.t2_coin_1);
        firstTotalView = findViewById(R.id.t2_coin_2);
        thirdTotalView = findViewById(R.id.t2_coin_3);

        secondNameView = findViewById(R.id.t2_name_1);
        firstNameView = findViewById(R.id.t2_name_2);
        thirdNameView = findViewById(R.id.t2_name_3);

        secondImageView = findViewById(R.id.t2_img_1);
        firstImageView = findViewById(R.id.t2_img_2);
        thirdImageView = findViewById(R.id.t2_img_3);

        // Lays content out under the status bar; the translucent flag is then cleared so the
        // transparent colour set next takes effect.
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        clearTranslucentStatus(this);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        int newUiOptions = getWindow().getDecorView().getSystemUiVisibility();
        // XOR toggles the light-status-bar bit; the flags were just set to LAYOUT_STABLE |
        // LAYOUT_FULLSCREEN without it, so this turns it on and gives dark status-bar icons.
        newUiOptions ^= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().getDecorView().setSystemUiVisibility(newUiOptions);

        tab1Button.setOnClickListener(new SelectTabOneListener(this));
        tab2Button.setOnClickListener(new SelectTabTwoListener(this));

        richestEntries.clear();

        // Uses member id 0 when none is stored; app_id comes from a string resource.
        String richestUrl = "http://service.example/api.php?param=EnZengin&uyeId=" + prefs.getInt("uyeId", 0) + "&app_id=" + getString(R.string.app_id);

        JsonObjectRequest richestRequest = new JsonObjectRequest(Request.Method.GET, richestUrl, null, new RankingResponseHandler(this), new SilentErrorListener());
        // Each request gets its own new queue, so the two responses may arrive in either order.
        Volley.newRequestQueue(this).add(richestRequest);

        popularEntries.clear();

        String popularUrl = "http://service.example/api.php?param=EnPopuler&uyeId=" + prefs.getInt("uyeId", 0) + "&app_id=" + getString(R.string.app_id);
        Log.d("hnay", popularUrl);
        // Same query with param EnPopuler; its response goes to RankingLoadListener rather than
        // the richest handler.
        JsonObjectRequest popularRequest = new JsonObjectRequest(Request.Method.GET, popularUrl, null, new RankingLoadListener(this), new SilentErrorListener());
        Volley.newRequestQueue(this).add(popularRequest);
    }

}
