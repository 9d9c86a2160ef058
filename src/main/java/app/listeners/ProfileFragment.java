/*
 * Shows the signed-in member's profile screen: rows that each open another activity, an
 * auto-rotating banner pager, a boost popup and a rewarded-ad button. onCreateView binds views and
 * listeners, starts a timer that advances the pager every five seconds and starts loading the
 * first rewarded ad. onStart then fetches the member record and the banner list over HTTP with
 * Volley each time the fragment starts. The member response decides which avatar box, frame and
 * boost texts are shown, and sets boost_durum, which the boost button reads. Watching a rewarded
 * ad queues a request carrying the reward amount, and dismissing the ad loads the next one.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.brivovex.friends.Ayarlar;
import com.brivovex.friends.Browser;
import com.brivovex.friends.DilAyari;
import com.brivovex.friends.Duzenle;
import com.brivovex.friends.Eslesme;
import com.brivovex.friends.Gizlilik;
import com.brivovex.friends.Hakkimizda;
import com.brivovex.friends.KimlikDogrula;
import com.brivovex.friends.LuckyWheel;
import com.brivovex.friends.MainActivity;
import com.brivovex.friends.Market;
import com.brivovex.friends.R;
import com.brivovex.friends.Siralama;
import com.brivovex.friends.Sozlesme;
import com.brivovex.friends.UyeDetay;
import com.brivovex.friends.Vip;
import com.brivovex.friends.Ziyaretler;
import com.google.android.gms.ads.MobileAds;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;
import java.util.Timer;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.viewpager.widget.PagerAdapter;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ProfileFragment extends Fragment {

    public View v;
    public SharedPreferences prefs;
    public TextView isim,yas,ulke;
    public RelativeLayout cuzdan,dil,hakkimizda,gizlilik,kullanici,siralama,ayarlar,vip,wheelButton,kimlik,ziyaretler,eslesme;
    public LottieAnimationView rocket;
    public RoundedImageView avatar,topavatar;
    public ImageView cerceve,edit,topcerceve,boost;
    /**
     * reklam starts the rewarded ad; its click listener is installed by loadRewardedAd, not by
     * onCreateView.
     */
    public RelativeLayout reklam;
    public RelativeLayout vipbox,topbox;
    /**
     * modal_content is the popup container, shown or hidden by visibility; modal_popup is the
     * inner panel that the goster and kapan animations run on.
     */
    public RelativeLayout modal_content,modal_popup;
    public AppCompatButton modal_btn;
    public Animation goster,kapan;
    /**
     * Both are set from the member response and stay 0 until it arrives, so a tap on boost before
     * then opens the popup.
     */
    public int boost_durum = 0,vip_durum = 0;
    /**
     * Texts inside the boost popup, filled from the member response.
     */
    public TextView boost_aciklama,boost_miktar,kalan_title;

    /**
     * Index of the next pager page to show, not the page on screen; the banner runnable wraps it
     * back to 0 when it reaches 3.
     */
    public int currentPage = 0;
    /**
     * Created in onCreateView and cancelled in onDestroyView so no ticks run after the view is
     * gone.
     */
    public Timer swipeTimer;

    /**
     * Both are bound in onCreateView; the timer runnable drives viewPager's current page.
     */
    public CircleIndicator indicator;
    public ViewPager viewPager;
    public BannerAdapter adapter;

    /**
     * Null until a load succeeds, and set back to null when a load or a show fails; the ad button
     * only shows an ad while this is non-null.
     */
    public RewardedAd rewardedAd;

    // Plays the rocket animation and attaches the listener for its end.
    public static void playRocketAnimation(ProfileFragment fragment) {
        fragment.rocket.playAnimation();
        fragment.rocket.addAnimatorListener(new AnimatorEndHideListener(fragment));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_profil, container, false);
        // Every preference read later, such as dil and uyeId, comes from this one private file.
        prefs = getActivity().getSharedPreferences("com.brivovex.friends", Context.MODE_PRIVATE);

        // goster opens the boost popup and kapan closes it; each is loaded once per view and
        // reused.
        goster = AnimationUtils.loadAnimation(getContext(), R.anim.goster);
        kapan = AnimationUtils.loadAnimation(getContext(), R.anim.kapan);

        isim = (TextView) v.findViewById(R.id.isim);
        yas = (TextView) v.findViewById(R.id.yas);
        ulke = (TextView) v.findViewById(R.id.ulke);
        cuzdan = (RelativeLayout) v.findViewById(R.id.cuzdan);
        dil = (RelativeLayout) v.findViewById(R.id.dil);
        hakkimizda = (RelativeLayout) v.findViewById(R.id.hakkimizda);
        gizlilik = (RelativeLayout) v.findViewById(R.id.gizlilik);
        kullanici = (RelativeLayout) v.findViewById(R.id.kullanici);
        edit = (ImageView) v.findViewById(R.id.edit_btn);
        ayarlar = (RelativeLayout) v.findViewById(R.id.ayarlar);
        siralama = (RelativeLayout) v.findViewById(R.id.siralama);
        vip = (RelativeLayout) v.findViewById(R.id.vip);
        rocket = (LottieAnimationView) v.findViewById(R.id.rocket);
        kimlik = (RelativeLayout) v.findViewById(R.id.kimlik);
        ziyaretler = (RelativeLayout) v.findViewById(R.id.ziyaret);
        eslesme = (RelativeLayout) v.findViewById(R.id.match_query);
        wheelButton = (RelativeLayout) v.findViewById(R.id.wheel_btn);
        // siralama is reassigned here from the siralama row to rank_btn, so from this point the
        // field refers to the rank button.
        siralama = (RelativeLayout) v.findViewById(R.id.rank_btn);
        reklam = (RelativeLayout) v.findViewById(R.id.reklam_btn);
        avatar = (RoundedImageView) v.findViewById(R.id.avatar);
        cerceve = (ImageView) v.findViewById(R.id.cerceve);
        topavatar = (RoundedImageView) v.findViewById(R.id.top_avatar);
        topcerceve = (ImageView) v.findViewById(R.id.top_cerceve);
        vipbox = (RelativeLayout) v.findViewById(R.id.vip_box);
        topbox = (RelativeLayout) v.findViewById(R.id.top_box);
        boost = (ImageView) v.findViewById(R.id.boost_btn);

        // Loads the cerceve frame image through Glide; the member response later only toggles this
        // view's visibility.
        RequestManager requestManager = Glide.with(getActivity());
        requestManager.asDrawable()
                .load(R.mipmap.an).into(cerceve);

        // Each row below only starts its target activity, with no extras.
        cuzdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Market.class));
            }
        });

        //Dil seçeneğinin açılması sağlandı
        dil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), DilAyari.class));
            }
        });

        gizlilik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Gizlilik.class));
            }
        });

        kullanici.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Sozlesme.class));
            }
        });

        hakkimizda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Hakkimizda.class));
            }
        });

        kimlik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), KimlikDogrula.class));
            }
        });

        ziyaretler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Ziyaretler.class));
            }
        });

        eslesme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Eslesme.class));
            }
        });

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Duzenle.class));
            }
        });

        ayarlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Ayarlar.class));
            }
        });

        wheelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), LuckyWheel.class));
            }
        });

        // One listener shared by both ranking entry points.
        View.OnClickListener rankListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Siralama.class));
            }
        };
        siralama.setOnClickListener(rankListener);
        // Because the field now holds rank_btn, the siralama row is looked up again by id so that
        // it also opens the ranking screen.
        v.findViewById(R.id.siralama).setOnClickListener(rankListener);

        vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Vip.class));
            }
        });

        indicator = v.findViewById(R.id.indicator);
        viewPager = v.findViewById(R.id.viewpager);

        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The id comes from MainActivity.userId and is turned into a string under the
                // uyeid key. It does not come from the uyeId preference that loadUserProfile
                // reads.
                bundle.putString("uyeid", String.valueOf(MainActivity.userId));
                Intent intent  = new Intent(getActivity(), UyeDetay.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Same action as the avatar: the avatar in the top box, which is shown for ranks 1 to 3,
        // opens the same member detail screen.
        topavatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("uyeid", String.valueOf(MainActivity.userId));
                Intent intent  = new Intent(getActivity(), UyeDetay.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // A Handler made with no arguments is bound to the looper of the calling thread, here the
        // main thread; it is handed to the timer task together with the pager runnable.
        final Handler handler = new Handler();

        final Runnable advanceBanner = new Runnable() {
            public void run() {
                // Wraps after three pages. Starting from 0, successive runs show pages 0, 1 and 2;
                // currentPage is then 3, is reset, and page 0 shows again.
                if(currentPage == 3){
                    currentPage = 0;
                }
                viewPager.setCurrentItem(currentPage++, true);
            }
        };

        swipeTimer = new Timer();
        // First tick after 1000 ms, then one every 5000 ms until the timer is cancelled.
        swipeTimer.schedule(new HandlerTask(handler, advanceBanner),1000,5000);

        modal_content = (RelativeLayout)v.findViewById(R.id.modal_content);
        modal_btn = (AppCompatButton)v.findViewById(R.id.modal_btn);
        modal_popup = (RelativeLayout)v.findViewById(R.id.modal_popup);
        boost_aciklama = (TextView)v.findViewById(R.id.boost_aciklama);
        boost_miktar = (TextView)v.findViewById(R.id.boost_miktar);
        kalan_title = (TextView)v.findViewById(R.id.kalan_title);

        // Both listeners receive this fragment rather than single views.
        modal_content.setOnClickListener(new AnimatedHideClickListener(this));
        modal_btn.setOnClickListener(new VipButtonClickListener(this));

        boost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While boost is already active only a toast is shown. Otherwise the container is
                // made visible before the goster animation starts on the inner popup.
                if(boost_durum == 1){
                    Toast.makeText(getContext(), "Popülerlik arttırma zaten aktif",Toast.LENGTH_SHORT).show();
                }else{
                    modal_content.setVisibility(View.VISIBLE);
                    modal_popup.startAnimation(goster);
                }
            }
        });

        // Must run after reklam is bound above, because it installs reklam's click listener.
        loadRewardedAd();

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops further banner ticks. A cancelled Timer cannot be scheduled again, so onCreateView
        // builds a new one.
        swipeTimer.cancel();
    }

    @Override
    public void onStart(){
        super.onStart();

        // Runs on every start, so the profile and banners are fetched again each time the fragment
        // returns.
        loadUserProfile();

        // If no dil preference is saved, concatenating null puts the text null into the query.
        String bannerurl = "http://server.example/api.php?param=Banner&d="+prefs.getString("dil",null);
        Response.Listener<JSONObject> bannerresponseHandler = new BannerResponseHandler(this);
        Response.ErrorListener errorListener = new SilentErrorListener();
        JsonObjectRequest bannerjsObjRequest = new JsonObjectRequest(Request.Method.GET, bannerurl, null,
                bannerresponseHandler,errorListener);
        Volley.newRequestQueue(getContext()).add(bannerjsObjRequest);
    }

    /**
     * Starts an asynchronous load; rewardedAd is only set later in a callback, so a tap on reklam
     * right after this call can still find it null. Runs from onCreateView and again after each
     * dismissed ad, and each call replaces reklam's click listener.
     */
    public void loadRewardedAd(){
        // Initialization runs on every call; its result is ignored, and the load below starts
        // without waiting for it.
        MobileAds.initialize(getContext(), new AdsInitListener());
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(getContext(), getString(R.string.admob_ads_reward_id),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("AdmobTest", loadAdError.toString());
                        // With the field cleared, a tap only logs instead of showing an old ad.
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                        Log.d("AdmobTest", "Ad was loaded.");
                    }
                });
        reklam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The popup closes first, whether or not an ad is ready.
                modal_popup.startAnimation(kapan);

                // When the closing animation ends, the whole modal container is hidden.
                kapan.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        modal_content.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                // Without a loaded ad the tap only closes the popup and logs.
                if (rewardedAd != null) {
                    Activity activityContext = getActivity();
                    rewardedAd.show(activityContext, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            Log.d("AdmobTest", "The user earned the reward.");
                            // The reward amount from the ad is passed unchanged to
                            // AltinEkleRequest together with this fragment; its success listener
                            // also receives this fragment.
                            int rewardAmount = rewardItem.getAmount();
                            rewardItem.getType();
                            AltinEkleRequest altinEkleRequest = new AltinEkleRequest(ProfileFragment.this,
                                    new GoldLoadedListener(ProfileFragment.this), new SilentErrorListener(), rewardAmount);
                            Volley.newRequestQueue(getContext()).add(altinEkleRequest);
                        }
                    });
                    rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when ad fails to show.
                            Log.e("AdmobTest", "Ad failed to show fullscreen content.");
                            // A show failure only drops the ad; a new load happens on dismissal or
                            // when the view is created again.
                            rewardedAd = null;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d("AdmobTest", "Ad showed fullscreen content.");
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Loads a fresh ad after each dismissal, because a rewarded ad object
                            // is shown once; this call also installs reklam's listener again.
                            loadRewardedAd();
                        }

                        @Override
                        public void onAdImpression() {
                            // Called when an impression is recorded for an ad.
                            Log.d("AdmobTest", "Ad recorded an impression.");
                        }

                        @Override
                        public void onAdClicked() {
                            // Called when ad is clicked
                            Log.d("AdmobTest", "Ad was clicked.");
                        }
                    });
                } else {
                    Log.d("AdmobTest", "The rewarded ad wasn't ready yet.");
                }
            }
        });
    }

    /**
     * Fetches the member record for the uyeId preference, or for 0 when none is saved, and writes
     * it into the views. A missing or wrongly typed key throws JSONException, which ends
     * processing and leaves the views already set as they are.
     */
    public void loadUserProfile(){
        String url = "https://server.example/api.php?param=UyeBilgileri&uyeId="+prefs.getInt("uyeId",0);
        Response.Listener<JSONObject> responseHandler = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject obj) {
                // Volley can deliver the response after the fragment is detached. getString would
                // then throw IllegalStateException, so late responses are dropped.
                if (!isAdded()) {
                    return;
                }
                try {
                    // The response must hold an uye array; without it nothing is updated.
                    JSONArray jsonArray = obj.getJSONArray("uye");
                    // Each entry writes into the same views, so with several members the last one
                    // wins, and an empty array changes nothing.
                    for(int i = 0; i < jsonArray.length();i++){
                        JSONObject member = jsonArray.getJSONObject(i);

                        // When tur is mail, resim is a file name added to the server's profile
                        // path; for any other tur it is used as a complete image URL. In both
                        // cases an empty resim falls back to default_resim, e.g. a resim of ""
                        // shows the default image in both avatar and topavatar.
                        if(member.getString("tur").equals("mail")){
                            String kapakyol = "http://server.example/assets/profiller/"+member.getString("resim");
                            if(member.getString("resim").length() > 0){
                                RequestCreator request = Picasso.get().load(kapakyol);
                                // noFade shows the image without Picasso's fade-in.
                                request.noFade();
                                request.into(avatar, null);
                            }else{
                                RequestCreator request = Picasso.get().load(R.drawable.default_resim);
                                request.noFade();
                                request.into(avatar, null);
                            }

                            if(member.getString("resim").length() > 0){
                                RequestCreator request = Picasso.get().load(kapakyol);
                                request.noFade();
                                request.into(topavatar, null);
                            }else{
                                RequestCreator request = Picasso.get().load(R.drawable.default_resim);
                                request.noFade();
                                request.into(topavatar, null);
                            }
                        }else{
                            String kapakyol = member.getString("resim");
                            if(member.getString("resim").length() > 0){
                                RequestCreator request = Picasso.get().load(kapakyol);
                                request.noFade();
                                request.into(avatar, null);
                            }else{
                                RequestCreator request = Picasso.get().load(R.drawable.default_resim);
                                request.noFade();
                                request.into(avatar, null);
                            }

                            if(member.getString("resim").length() > 0){
                                RequestCreator request = Picasso.get().load(kapakyol);
                                request.noFade();
                                request.into(topavatar, null);
                            }else{
                                RequestCreator request = Picasso.get().load(R.drawable.default_resim);
                                request.noFade();
                                request.into(topavatar, null);
                            }
                        }
                        isim.setText(member.getString("isim"));
                        // The localized label is followed by a colon and the raw value; e.g. a yas
                        // of 24 becomes the yas label followed by ": 24".
                        yas.setText(getString(R.string.yas)+": "+member.getString("yas"));
                        ulke.setText(getString(R.string.ulke)+": "+member.getString("ulkem"));
                        vip_durum = member.getInt("vip");

                        // Ranks 1, 2 and 3 all do the same thing: topbox is shown with the
                        // rank_dimen frame and vipbox is hidden. Any other value, e.g. a sira of
                        // 7, shows vipbox, where cerceve is visible only when vip is 1.
                        if (member.getInt("sira") == 1){
                            topbox.setVisibility(View.VISIBLE);
                            vipbox.setVisibility(View.GONE);
                            topcerceve.setImageResource(R.mipmap.rank_dimen);
                        }else if (member.getInt("sira") == 2){
                            topbox.setVisibility(View.VISIBLE);
                            vipbox.setVisibility(View.GONE);
                            topcerceve.setImageResource(R.mipmap.rank_dimen);
                        }else if (member.getInt("sira") == 3){
                            topbox.setVisibility(View.VISIBLE);
                            vipbox.setVisibility(View.GONE);
                            topcerceve.setImageResource(R.mipmap.rank_dimen);
                        }else{
                            topbox.setVisibility(View.GONE);
                            vipbox.setVisibility(View.VISIBLE);

                            if(member.getInt("vip") == 1){
                                cerceve.setVisibility(View.VISIBLE);
                            }else{
                                cerceve.setVisibility(View.GONE);
                            }
                        }

                        // Both branches set the same vip_trance icon; only boost_durum differs,
                        // and any value other than 1 counts as inactive.
                        if(member.getInt("boost_durum") == 1){
                            boost.setImageResource(R.mipmap.vip_trance);
                            boost_durum = 1;
                        }else{
                            boost.setImageResource(R.mipmap.vip_trance);
                            boost_durum = 0;
                        }

                        // When vip is 1, the remaining count and title are shown and the button
                        // reads aktif_et. Otherwise the text is filled in with sistem_boost_adet,
                        // the count is hidden and the button reads vip_uye_ol.
                        if(member.getInt("vip") == 1){
                            boost_aciklama.setText(getString(R.string.boost_desc2));
                            boost_miktar.setVisibility(View.VISIBLE);
                            kalan_title.setVisibility(View.VISIBLE);
                            modal_btn.setText(getString(R.string.aktif_et));
                        }else{
                            String boost_desc = getString(R.string.boost_desc,member.getString("sistem_boost_adet"));
                            boost_aciklama.setText(boost_desc);
                            boost_miktar.setVisibility(View.GONE);
                            kalan_title.setVisibility(View.GONE);
                            modal_btn.setText(getString(R.string.vip_uye_ol));
                        }
                        // boost_miktar gets its text in both cases, even while hidden.
                        boost_miktar.setText(member.getString("boost_adet"));

                        member.getInt("boost_adet");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // Profile failures go to the logging listener; banner failures in onStart use the silent
        // one.
        Response.ErrorListener errorListener = new LogErrorListener();
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                responseHandler,errorListener);
        Volley.newRequestQueue(getContext()).add(jsObjRequest);
    }

    /**
     * Pages the banner list. The five lists are parallel and indexed by page position, so each
     * must be at least as long as bannerContent, which alone sets the page count.
     */
    public final class BannerAdapter extends PagerAdapter {

        public Context context;
        public List<String> bannerContent;
        public List<String> bannerBaslik;
        public List<String> bannerUlasim;
        public List<Integer> bannerType;
        public List<Integer> bannerHedef;

        /**
         * The constructor takes content, type, baslik, ulasim and hedef in that order, which
         * differs from the field order; the lists are stored as given.
         */
        public BannerAdapter(Context context, List<String> content, List<Integer>type, List<String> baslik, List<String> ulasim, List<Integer> hedef) {
            this.bannerContent = content;
            this.bannerType = type;
            this.bannerBaslik = baslik;
            this.bannerUlasim = ulasim;
            this.bannerHedef = hedef;
            this.context = context;
        }

        @Override
        public int getCount() {
            return bannerContent.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key object, so an identity check
            // is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // Inflation and the Browser launch use the adapter's context, not the fragment's.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.banner, container, false);
            ImageView bannerimg = (ImageView) view.findViewById(R.id.banner);
            Picasso.get().load(bannerContent.get(position)).into(bannerimg, null);

            bannerimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // bannerType 1 opens Browser with the url and baslik extras. Type 2 routes on
                    // bannerHedef: 1 opens Market, 2 Siralama, 3 KimlikDogrula. Other types or
                    // targets do nothing. The Integer entries are unboxed for ==, so a null entry
                    // throws NullPointerException.
                    if(bannerType.get(position) == 1){
                        Intent webintent = new Intent(context.getApplicationContext(), Browser.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", bannerUlasim.get(position));
                        bundle.putString("baslik", bannerBaslik.get(position));
                        webintent.putExtras(bundle);
                        context.startActivity(webintent);
                    }else if(bannerType.get(position) == 2){
                        if(bannerHedef.get(position) == 1){
                            // Type 2 launches through the enclosing fragment's startActivity, so
                            // the fragment must still be attached when the banner is tapped.
                            startActivity(new Intent(getContext(), Market.class));
                        }else if(bannerHedef.get(position) == 2){
                            startActivity(new Intent(getContext(), Siralama.class));
                        }else if(bannerHedef.get(position) == 3){
                            startActivity(new Intent(getContext(), KimlikDogrula.class));
                        }
                    }
                }
            });

            // The page view is added to the container here; the pager does not add it.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The cast requires the banner layout's root to be a LinearLayout; any other root type
            // throws ClassCastException.
            container.removeView((LinearLayout) object);
        }
    }

}
