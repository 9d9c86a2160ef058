/*
 * Fragment that lists the members who sent the user a like. Each onStart and each swipe-to-refresh
 * calls begeniYukle, which fetches the list with a GET keyed by the stored member id, refills
 * likeItems and installs a fresh BegenilerAdapter over it. The adapter binds each Begeni to a
 * BegeniViewHolder. The status line depends on durum, and the name and photo are shown plainly
 * only when MainActivity.vipLevel is 1. Rows show a relative timestamp and mirror their layout
 * from the stored language setting.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.brivovex.friends.MainActivity;
import com.brivovex.friends.R;
import com.github.curioustechizen.ago.RelativeTimeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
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

public class LikesFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public View rootView;
    public LottieAnimationView likeAnimation;
    public LottieAnimationView loadingHeart;
    /**
     * Opened in onCreateView; read for uyeId when loading and for the dil language key when
     * binding rows.
     */
    public SharedPreferences ayar;
    /**
     * Backing list for the adapter; begeniYukle clears and refills this same instance, and each
     * new adapter wraps it.
     */
    public ArrayList<Begeni> likeItems;
    public BegenilerAdapter adaptor;
    public RecyclerView likesRecycler;
    /**
     * Overlay shown during the 1.5 second delay in onRefresh and hidden once the reload has been
     * issued.
     */
    public RelativeLayout kapali_kutu;
    /**
     * Empty-state box, shown instead of the recycler when the server returns an empty begeni
     * array.
     */
    public LinearLayout bos_kutu;
    public LinearLayoutManager layoutManager;

    /**
     * Its alignToLeft and alignToRight calls are chosen per row from the dil preference in
     * onBindViewHolder.
     */
    public LayoutRuleHelper rtlHelper = new LayoutRuleHelper();

    public int visibleCount;
    public int firstVisible;
    public int totalCount;
    public SwipeRefreshLayout likes_refresh;
    public boolean isLoading = false;

    public LikesFragment() {

    }
    /**
     * One incoming like as parsed from the server: id, name, image URL, timestamp text and durum.
     * A durum of 1 selects the mutual status and hides the like-back button in the adapter.
     */
    public static final class Begeni {
        public int id;
        public String isim;
        public String resim;
        public String tarih;
        public int durum;

        public Begeni(int id, String isim, String resim, String tarih, int durum) {
            this.id = id;
            this.isim = isim;
            this.resim = resim;
            this.tarih = tarih;
            this.durum = durum;
        }
    }
    /**
     * Fetches the likes for the stored member id and rebuilds the list. The refresh spinner is
     * switched on before the request and off only after a reply parses without a JSONException; a
     * parse error or a Volley error leaves it running.
     */
    public void begeniYukle() {

        int uyeId;
        // A missing uyeId falls back to 0, which is still placed in the query string.
        uyeId = ayar.getInt("uyeId", 0);
        String url = "http://backend.example/api.php?param=BegeniGetir&"+"uyeId="+uyeId;

        likes_refresh.setRefreshing(true);

        // prepare the Request
        JsonObjectRequest request = new JsonObjectRequest
                (Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // display response
                        JSONObject responseData = (JSONObject) response;
                        try {

                                // A reply without a begeni array throws here, before the clear
                                // below, so likeItems and the views keep their previous contents.
                                JSONArray begeniDizi = responseData.getJSONArray("begeni");
                                likeItems.clear();
                                int id, durum;
                                String isim, resim, tarih;

                                // Visibility is decided from the array length before any element
                                // is parsed, so an empty array shows bos_kutu and hides the
                                // recycler.
                                if (begeniDizi.length() > 0) {
                                    likesRecycler.setVisibility(View.VISIBLE);
                                    bos_kutu.setVisibility(View.GONE);
                                }else{
                                    likesRecycler.setVisibility(View.GONE);
                                    bos_kutu.setVisibility(View.VISIBLE);
                                }

                                // A missing or mistyped field in any element throws and ends the
                                // loop, keeping the items added so far but skipping the adapter
                                // setup below.
                                for (int i = 0; i < begeniDizi.length(); i++) {
                                    JSONObject oneObj = begeniDizi.getJSONObject(i);

                                    id = oneObj.getInt("id");
                                    isim = oneObj.getString("isim");
                                    resim = oneObj.getString("resim");
                                    tarih = oneObj.getString("tarih");
                                    durum = oneObj.getInt("durum");

                                    likeItems.add(new Begeni(id, isim, resim, tarih, durum));
                                }

                                // A new adapter and layout manager are installed on every
                                // successful load, each over the same likeItems list.
                                adaptor = new BegenilerAdapter(likeItems);

                                layoutManager = new LinearLayoutManager(getContext());
                                likesRecycler.setLayoutManager(layoutManager);
                                likesRecycler.setItemAnimator(new DefaultItemAnimator());
                                likesRecycler.setAdapter(adaptor);
                                likes_refresh.setRefreshing(false);
                            adaptor.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } , new LogErrorListener());
        // A new Volley queue is created for each call; the request runs asynchronously and Volley
        // delivers the reply on the main thread.
        Volley.newRequestQueue(getContext()).add(request);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Only inflates the layout, looks up views and creates an empty likeItems list; the first
        // load happens in onStart, after these views exist.
        rootView = inflater.inflate(R.layout.fragment_begeniler, container,false);
        ayar = getActivity().getSharedPreferences("com.brivovex.friends", Context.MODE_PRIVATE);
        likesRecycler = (RecyclerView) rootView.findViewById(R.id.rc_like);
        likes_refresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        likes_refresh.setOnRefreshListener(this);
        likeItems = new ArrayList<>();
        likeAnimation = (LottieAnimationView) rootView.findViewById(R.id.like);
        loadingHeart = (LottieAnimationView) rootView.findViewById(R.id.kalp);
        kapali_kutu = rootView.findViewById(R.id.kapali_kutu);
        bos_kutu = rootView.findViewById(R.id.bos_kutu);

        likesRecycler.addOnScrollListener(new ListScrollListener(this));
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment starts, so coming back to it reloads the list from the
        // server.
        begeniYukle();
    }

    @Override
    public void onRefresh() {
        // kapali_kutu stays visible for 1500 ms; after that the reload starts and the overlay is
        // hidden right away, while begeniYukle manages the refresh spinner itself.
        kapali_kutu.setVisibility(View.VISIBLE);
        // A Handler created with no arguments uses the calling thread's looper, and refresh
        // callbacks arrive on the main thread, so the Runnable can touch views.
        Handler handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                begeniYukle();
                kapali_kutu.setVisibility(View.GONE);
            }
        };
        handler.postDelayed(r, 1500);
    }

    /**
     * Inner adapter over the likes; it reads the enclosing fragment's ayar and rtlHelper and calls
     * its getString and getContext directly.
     */
    public final class BegenilerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<Begeni> likeItems;
        public LikesFragment fragment = LikesFragment.this;

        public BegenilerAdapter(List<Begeni> likeItems) {
            this.likeItems = likeItems;
        }

        @Override
        public int getItemCount() {
            return likeItems.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            BegeniViewHolder holder = (BegeniViewHolder) viewHolder;
            Begeni like = likeItems.get(position);

            // Rows are marked non-recyclable, so each bind works on a fresh holder, and hiding
            // begen for one row cannot carry over to another position.
            holder.setIsRecyclable(false);

            // durum 1 shows ask_kokusu in teal_200 and hides the like-back button. Any other value
            // shows size_kalbini_gonderdi in acik_kahve and leaves the button visible.
            if (like.durum == 1) {
                holder.durum.setText(getString(R.string.ask_kokusu));
                holder.durum.setTextColor(getContext().getColor(R.color.teal_200));
                holder.begen.setVisibility(View.GONE);
            }else{
                holder.durum.setText(getString(R.string.size_kalbini_gonderdi));
                holder.durum.setTextColor(getContext().getColor(R.color.acik_kahve));
            }

            holder.begen.setOnClickListener(new LikeBackClickListener(this, like, holder));
            holder.resim.setOnClickListener(new LikesProfileClickListener(this, like, holder));
            // Only a vipLevel of exactly 1 shows the real name and an unblurred photo. Any other
            // level masks the name with asterisks and applies BlurTransformation(5) before
            // CenterCrop.
            if (MainActivity.vipLevel == 1) {
                holder.isim.setText(like.isim);
                MultiTransformation options = new MultiTransformation<>(new CenterCrop());
                Glide.with(holder.itemView.getContext()).load(like.resim).apply(RequestOptions.bitmapTransform(options)).into(holder.resim);
            }else{
                holder.isim.setText("*****");
                MultiTransformation options = new MultiTransformation<>(new BlurTransformation(5), new CenterCrop());
                Glide.with(holder.itemView.getContext()).load(like.resim).apply(RequestOptions.bitmapTransform(options)).into(holder.resim);
            }


            // tarih is read as yyyy-MM-dd HH:mm:ss in the device's default time zone; if it fails
            // to parse, the reference time is not set and the exception is only printed.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            try {
                Date date = simpleDateFormat.parse(like.tarih);
                holder.tarih.setReferenceTime(date.getTime());

            } catch (ParseException ex) {
                ex.printStackTrace();
            }

            Log.d("asd", like.tarih);

            // When dil equals ar, the date box and like button align left and the name aligns
            // right; every other language gets the mirror image.
            if (ayar.getString("dil", null).equals("ar")) {
                rtlHelper.alignToLeft(holder.tarih_box);
                rtlHelper.alignToLeft(holder.begen);
                rtlHelper.alignToRight(holder.isim);
            }else{
                rtlHelper.alignToRight(holder.tarih_box);
                rtlHelper.alignToRight(holder.begen);
                rtlHelper.alignToLeft(holder.isim);
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.begeni_listesi, parent, false);
            return new BegeniViewHolder(itemView);
        }
    }

    /**
     * Holds each row's views, looked up once by id. It registers itself as the row's click
     * listener, but onClick is empty, so taps outside begen and resim do nothing.
     */
    public final class BegeniViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView isim, durum;
        public RelativeTimeTextView tarih;
        public ImageView begen;
        public CircleImageView resim;
        public LinearLayout tarih_box;


        public BegeniViewHolder(View itemView) {

            super(itemView);

            isim = itemView.findViewById(R.id.isim);
            tarih = itemView.findViewById(R.id.tarih);
            durum = itemView.findViewById(R.id.durum);
            resim =  itemView.findViewById(R.id.resim);
            begen =  itemView.findViewById(R.id.begeni_at);
            tarih_box = itemView.findViewById(R.id.tarih_box);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }


}
