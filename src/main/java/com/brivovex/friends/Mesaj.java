/*
 * Runs a one-to-one chat screen between the signed-in user and another member. It reads the
 * partner's name, photo, id and flags from the launching intent, then loads the user's own profile
 * and the message history over HTTP with Volley. After a two-second delay it opens a Socket.IO
 * connection that joins the conversation and listens for "GelenMesaj" and "BanAt" events. Text,
 * cropped and Base64-encoded images, gifts, reports and modals are handled by listener classes
 * built with this activity, so its public fields act as state shared with them. MessageAdapter
 * picks a left or right row by comparing each sender id with ownId. A rewarded ad loads at
 * startup, reloads after each dismissal, and its reward is posted as a gold top-up request.
 */
package com.brivovex.friends;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.HttpResponseCache;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BackPressClickListener;
import app.listeners.LogErrorListener;
import app.listeners.ImagePickClickListener;
import app.listeners.SilentErrorListener;
import app.listeners.SendImageRequest;
import app.listeners.SendImageResponseListener;
import app.listeners.MesajMarketClick;
import app.listeners.MesajGiftListShowClick;
import app.listeners.MesajUserLoader;
import app.listeners.EmptyTextWatcher;
import app.listeners.MesajDetayRequest;
import app.listeners.OpenMemberDetailByIdListener;
import app.listeners.OpenMemberDetailListener;
import app.listeners.MesajVideoClick;
import app.listeners.AddGoldRequest;
import app.listeners.GoldLoadedResponseListener;
import app.listeners.MesajReportShowClick;
import app.listeners.SvgaQueueCallback;
import app.listeners.SvgaLoader;

import com.airbnb.lottie.LottieAnimationView;
import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.google.android.gms.ads.MobileAds;
import com.makeramen.roundedimageview.RoundedImageView;
import com.onesignal.OneSignal;
import com.opensource.svgaplayer.SVGAImageView;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URISyntaxException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;
import app.listeners.AdsInitListener;
import android.content.Context;
import android.view.LayoutInflater;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.opensource.svgaplayer.SVGAParser;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import io.socket.client.IO;
import io.socket.client.Socket;
import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Every listener created below receives this activity itself rather than separate values, which is
 * why the fields are public and non-final.
 */
public class Mesaj extends AppCompatActivity {
    /**
     * No line in this class assigns ownId, so it starts null. The socket join and MessageAdapter's
     * ownId.equals call both read it, and the equals call throws if it is still null. guestId
     * starts as "" and is replaced by the "misafirid" extra. imageData holds the escaped Base64
     * text of the last cropped image.
     */
    public String senderPhoto,ownId,guestId="",imageData = "";
    public TextView toName,deleteModalClose,deleteModalNext,adClose,modalNextText,modalAdText;
    public TextView clearButton,blockButton,complaintButton,chatPageGemCount,vipClose,vipNext;
    public Button send;
    public int blockStatus=0,selectedGiftPrice=0;
    public Animation slideDownAnimation,slideUpAnimation,showAnimation,hideAnimation;
    public String selectedGiftSvga="";
    public ImageView approval,backButton,selectImage;
    /**
     * Null until RewardedAd.load succeeds, and reset to null when loading or showing fails. The ad
     * button checks it before calling show.
     */
    public RewardedAd rewardedAd;
    public RecyclerView messageList;
    public RecyclerView giftList;
    public LinearLayout giftListBox;
    public EditText messageText;
    public LinearLayoutManager messageLayoutManager;
    public LinearLayoutManager  giftLayoutManager;
    public ImageView sendButton;
    public MessageAdapter messageAdapter;
    public GiftAdapter giftAdapter;
    public RelativeLayout giftListContent;
    public  ImageView reportImg;
    public RoundedImageView toUser;
    /**
     * Each "Modal" is a full-screen overlay whose own click hides it. The matching "Popup" is the
     * inner panel that the show and hide animations run on.
     */
    public RelativeLayout adModal,deleteModal,reportModal,vipModal;
    public LinearLayout adPopup,deletePopup,reportPopup,vipPopup;
    public  CircleImageView profImg;
    public RelativeLayout infoBox;
    /**
     * vipStatus 1 shows the partner's photos sharp in MessageAdapter; any other value blurs them.
     */
    public int selectedGiftId=0, vipStatus=0;
    public  SvgaLoader svgaLoader;
    public LottieAnimationView heart;
    public SharedPreferences myPrefs;
    /**
     * Assigned only inside the delayed runnable in onCreate, so it is null for roughly the first
     * two seconds and stays null if that assignment never happens.
     */
    public Socket socket;
    public int lastIndex, maxMessageLength;
    public String pendingMessage = "", lastImageName = "";

    /**
     * MessageAdapter and GiftAdapter keep these same list objects rather than copies. Adding to a
     * list and notifying the adapter therefore updates the screen.
     */
    public ArrayList<MessageItem> messageItems;
    public ArrayList<GiftItem> giftItems;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mesaj);
        // FLAG_SECURE keeps the window out of screenshots and shows it blank in the recent-apps
        // screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);

        // This preferences file supplies uyeId, server1_ip, dil and mail, which are read later in
        // this class.
        myPrefs = this.getSharedPreferences("com.brivovex.friends", Context.MODE_PRIVATE);

        // Each animation is loaded once and reused. The hide animation's listener is replaced on
        // every use, so only the most recent listener runs.
        slideDownAnimation= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.asagi);
        slideUpAnimation=  AnimationUtils.loadAnimation(getApplicationContext(), R.anim.yukari);
        showAnimation=  AnimationUtils.loadAnimation(getApplicationContext(), R.anim.goster);
        hideAnimation=  AnimationUtils.loadAnimation(getApplicationContext(), R.anim.kapan);

        heart = findViewById(R.id.kalp);
        RelativeLayout closedBox = findViewById(R.id.kapali_kutu);
        chatPageGemCount = (TextView) findViewById(R.id.altin_txt);
        approval = (ImageView) findViewById(R.id.onay);
        backButton = (ImageView) findViewById(R.id.back);
        send = findViewById(R.id.hediye_gonder);
        // Both lists are created before any request is queued, because the response handlers add
        // to them.
        messageItems = new ArrayList<MessageItem>();
        giftItems = new ArrayList<GiftItem>();
        messageList = (RecyclerView) findViewById(R.id.rc_message);
        selectImage =  findViewById(R.id.select_img);
        giftList = (RecyclerView) findViewById(R.id.rc_hediye);
        messageText = (EditText) findViewById(R.id.msg_text);
        sendButton =  findViewById(R.id.msg_send);
        giftListContent = findViewById(R.id.hediye_content);
        reportImg = (ImageView) findViewById(R.id.report_btn);
        toName = findViewById(R.id.to_name);
        profImg = findViewById(R.id.info_from_img);
        infoBox = findViewById(R.id.info_box);

        backButton.setOnClickListener(new BackPressClickListener(this));
        send.setOnClickListener(new MesajGiftSendClickListener(this));
        selectImage.setOnClickListener(new ImagePickClickListener(this));
        reportImg.setOnClickListener(new MesajReportShowClick(this));
        final CircleImageView toImg = findViewById(R.id.info_to_img);
        final TextView infoDesc = findViewById(R.id.info_desc);
        toUser = findViewById(R.id.to_img);
        // getIntent().getExtras() is assumed non-null. The "isim" extra is used for both the
        // header name and the info text.
        infoDesc.setText(getIntent().getExtras().getString("isim")+" "+getString(R.string.info_desc));
        toName.setText(getIntent().getExtras().getString("isim"));

        // An empty "resim" extra selects the bundled default image. A missing key gives null, and
        // length() then throws, so callers must always supply it.
        if(getIntent().getExtras().getString("resim").length() > 0){
            // Two separate RequestCreators are built because each one loads into a single target.
            // fit() makes Picasso wait until the view has a size and then scale the image to that
            // size.
            RequestCreator imageRequest= Picasso.get().load(getIntent().getExtras().getString("resim"));
            imageRequest.fit();
            imageRequest.centerCrop();
            imageRequest.noFade();
            imageRequest.purgeable();
            imageRequest.into(toImg, null);

            RequestCreator imageRequest2= Picasso.get().load(getIntent().getExtras().getString("resim"));
            imageRequest2.fit();
            imageRequest2.centerCrop();
            imageRequest2.noFade();
            imageRequest2.purgeable();
            imageRequest2.into(toUser, null);
        }else {
            RequestCreator imageRequest= Picasso.get().load(R.drawable.default_resim);
            imageRequest.fit();
            imageRequest.centerCrop();
            imageRequest.noFade();
            imageRequest.purgeable();
            imageRequest.into(toImg, null);

            RequestCreator imageRequest2= Picasso.get().load(R.drawable.default_resim);
            imageRequest2.fit();
            imageRequest2.centerCrop();
            imageRequest2.noFade();
            imageRequest2.purgeable();
            imageRequest2.into(toUser, null);
        }

        getIntent().getExtras().getInt("online");


        // guestId is the partner's id. It is sent in the image emit in onActivityResult and
        // compared in MessageAdapter's left-row branch.
        guestId = getIntent().getExtras().getString("misafirid");
        toImg.setOnClickListener(new OpenMemberDetailListener(this));
        toUser.setOnClickListener(new OpenMemberDetailByIdListener(this));


        // uyeId falls back to 0 when it is not stored. The response goes to MesajUserLoader, which
        // receives this activity; errors are only logged.
        final String userInfoUrl = "http://social.example/api.php?param=UyeBilgileri&uyeId="+myPrefs.getInt("uyeId",0);
        JsonObjectRequest userInfoRequest = new JsonObjectRequest(Request.Method.GET, userInfoUrl, null, new MesajUserLoader(this),new LogErrorListener() );
        Volley.newRequestQueue(this).add(userInfoRequest);

        /*## Verileri Yükle ##*/
        new Handler().postDelayed(new Runnable() {
            // Runs once on the main thread, 2000 ms after onCreate posts it. It loads the history
            // first, then opens the socket. The join emit sends ownId as it stands at that moment.
            public void run() {
                loadMessages(Mesaj.this);

                try {
                    // If the stored address is malformed, the URISyntaxException is only printed
                    // and socket keeps its earlier value. The on(...) calls below then run against
                    // that value.
                    socket = IO.socket(myPrefs.getString("server1_ip", null));
                    // connects the socket on its event thread
                    socket.connect();
                    // The "join" event carries the conversation's "kimlik" extra and ownId, in
                    // that order.
                    socket.emit("join",getIntent().getExtras().getString("kimlik"),ownId);
                }catch (URISyntaxException ex){
                    ex.printStackTrace();
                }
                // MessageReceiverListener and BanCheckListener both get this activity, so incoming
                // events act on its fields and views.
                socket.on("GelenMesaj", new MessageReceiverListener(Mesaj.this));
                socket.on("BanAt", new BanCheckListener(Mesaj.this));
            }
        }, 2000 );
        OneSignal.initWithContext(this);
        OneSignal.setAppId(getString(R.string.one_signal_id));
        OneSignal.getDeviceState();
        // getInt returns 0 for a missing "onay" key, so only an explicit 1 shows the approval
        // badge.
        int onayDurum = getIntent().getExtras().getInt("onay");
        if(onayDurum ==1){

            approval.setVisibility(View.VISIBLE);
        }else {

            approval.setVisibility(View.GONE);
        }
        getIntent().getExtras().getInt("vip");

        // Installs a process-wide HttpURLConnection response cache in cache/http, capped at 1024 *
        // 1024 * 128 = 134,217,728 bytes. An IOException only skips the cache.
        File cacheDir=new File(getApplicationContext().getCacheDir(), "http");

        try{
            HttpResponseCache.install(cacheDir, 1024 * 1024 * 128);
        }catch(IOException e){
            e.printStackTrace();
        }

        // An "hbox" of 1 opens the gift panel on arrival. Any other value leaves the layout's
        // initial visibility.
        int hboxDurum = getIntent().getExtras().getInt("hbox");
        if(hboxDurum ==1){
            giftListContent.setVisibility(View.VISIBLE);
        }


        giftListBox= findViewById(R.id.hediye_box);
        giftListContent = findViewById(R.id.hediye_content);

        ImageView selectGift = findViewById(R.id.select_gift);
        // MesajGiftListShowClick opens the gift panel, and a tap on the surrounding content closes
        // it again.
        selectGift.setOnClickListener(new MesajGiftListShowClick(this));
        giftListContent.setOnClickListener(new MesajGiftListHideClickListener(this));


        vipModal = findViewById(R.id.modal_vip_content);
        vipClose = findViewById(R.id.modal_vip_close);
        vipNext = findViewById(R.id.modal_vip_next);
        vipPopup = findViewById(R.id.modal_vip_popup);

        // Tapping outside the VIP popup and pressing its close text both lead to the same hide
        // handler. Only vipNext continues to MesajVipClickListener.
        vipModal.setOnClickListener(new MesajVipHideClickListener(this));
        vipClose.setOnClickListener(new MesajVipHideClickListener(this));
        vipNext.setOnClickListener(new MesajVipClickListener(this));


        adModal = findViewById(R.id.modal_content);
        adClose = findViewById(R.id.modal_close);
        modalAdText = findViewById(R.id.modal_reklam);

        // The ad modal starts with its close text hidden and its watch-ad text shown. The user
        // leaves it by tapping outside, watching the ad, or going to the market through
        // modalNextText.
        adClose.setVisibility(View.GONE);
        modalAdText.setVisibility(View.VISIBLE);
        modalNextText = findViewById(R.id.modal_next);
        adPopup = findViewById(R.id.modal_popup);

        /* Pencere dışı click listener */
        adModal.setOnClickListener(new MesajAdHideClickListener(this));
        adClose.setOnClickListener(new MesajAdHideClickListener(this));
        modalNextText.setOnClickListener(new MesajMarketClick(this));
        // Silme Modal

        deleteModal = findViewById(R.id.modal_del_content);
        deleteModalClose = findViewById(R.id.modal_del_close);
        deleteModalNext = findViewById(R.id.modal_del_next);
        deletePopup = findViewById(R.id.modal_del_popup);

        // The delete modal uses the same pattern as the others: overlay and close both hide it,
        // and only deleteModalNext runs MesajDeleteConfirmClickListener.
        deleteModal.setOnClickListener(new MesajDeleteHideClickListener(this));
        deleteModalClose.setOnClickListener(new MesajDeleteHideClickListener(this));
        deleteModalNext.setOnClickListener(new MesajDeleteConfirmClickListener(this));



        // Report modal
        blockButton = findViewById(R.id.block_btn);
        complaintButton = findViewById(R.id.sikayet_btn);
        clearButton = findViewById(R.id.clear_btn);

        reportModal = findViewById(R.id.modal_report_content);
        reportPopup = findViewById(R.id.modal_report_popup);

        // The report modal has no close button. Tapping the overlay hides it, and each of its
        // three buttons hands off to its own listener.
        reportModal.setOnClickListener(new MesajReportHideClickListener(this));
        clearButton.setOnClickListener(new MesajClearChatClickListener(this));
        blockButton.setOnClickListener(new MesajBlockClickListener(this));
        complaintButton.setOnClickListener(new MesajReportListener(this));


        messageText.addTextChangedListener(new EmptyTextWatcher());
        // MessageSendClickListener receives this activity, so it reads messageText and socket from
        // it when the button is pressed.
        sendButton.setOnClickListener(new MessageSendClickListener(this));

        ImageView phoneBtn = findViewById(R.id.phone_btn);
        phoneBtn.setOnClickListener(new MesajVideoClick(this));

        SVGAImageView svgaView = findViewById(R.id.iv_img);
        // prepares the SVGA player used for gift animations
        svgaLoader = new SvgaLoader(this,svgaView);
        // The parser, the urls list and the queue callback are set on the loader right after it is
        // built. The callback receives the loader itself so it can reach both of the others.
        svgaLoader.parser = new SVGAParser(svgaLoader.context);
        svgaLoader.urls = new ArrayList<>();
        svgaLoader.imageView.setCallback(new SvgaQueueCallback(svgaLoader));
        // Must run after modalAdText is found above, because setupAds attaches its click listener
        // to that view.
        setupAds();
    }


    /* Get Messages */
    public static void loadMessages(Mesaj mesaj){
        // The heart view is shown before the history request is queued. This method never hides
        // it; MessagesResponseHandler receives the activity and any error is swallowed.
        mesaj.heart.setVisibility(View.VISIBLE);


        MesajDetayRequest messagesRequest = new MesajDetayRequest(mesaj,new MessagesResponseHandler(mesaj),new SilentErrorListener());
        // Volley.newRequestQueue creates and starts a new queue on each call; every request in
        // this class follows that pattern.
        Volley.newRequestQueue(mesaj).add(messagesRequest);
    }

    public void setupAds() {
        // MobileAds.initialize runs on every setupAds call, including the reload after an ad is
        // dismissed.
        MobileAds.initialize(this, new AdsInitListener());

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();

        /*## Load Ads ##*/
        RewardedAd.load(
                this,
                getString(R.string.admob_ads_reward_id),
                adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        // A RewardedAd can be shown only once, so a fresh one is loaded from
                        // onAdDismissedFullScreenContent.
                        rewardedAd = ad;
                        Log.d("AdmobTest", "Ad was loaded.");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("AdmobTest", loadAdError.toString());
                        rewardedAd = null;
                    }
                });


        modalAdText.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The popup's hide animation starts before its listener is set. onAnimationEnd
                // still fires later on the main thread and then hides the whole overlay. The modal
                // closes whether or not an ad is ready.
                adPopup.startAnimation(hideAnimation);
                hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {}
                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        adModal.setVisibility(View.GONE);
                    }
                });
                if (rewardedAd != null) {
                    rewardedAd.show(Mesaj.this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            Log.d("AdmobTest", "The user earned the reward.");
                            // The amount comes from the ad unit's reward item. For example, a
                            // reward of 10 shows a toast of "10" followed by the stored mail, and
                            // queues AddGoldRequest with 10.
                            int rewardAmount = rewardItem.getAmount();
                            rewardItem.getType();
                            Toast.makeText(Mesaj.this, String.valueOf(rewardAmount) + " " + myPrefs.getString("mail", null), Toast.LENGTH_SHORT).show();


                            // GoldLoadedResponseListener receives this activity, so the gold
                            // refresh is applied to its views.
                            AddGoldRequest insertRequest = new AddGoldRequest(Mesaj.this, new GoldLoadedResponseListener(Mesaj.this), new SilentErrorListener(), rewardAmount);
                            Volley.newRequestQueue(Mesaj.this).add(insertRequest);


                        }
                    });

                    // The full-screen callback is registered after show() is called. Both run on
                    // the main thread within this click handler.
                    rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            Log.d("AdmobTest", "Ad was clicked.");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.e("AdmobTest", "Ad failed to show fullscreen content.");
                            // Clearing the reference after a show failure makes the next tap log
                            // "not ready" instead of retrying a spent ad.
                            rewardedAd = null;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d("AdmobTest", "Ad showed fullscreen content.");
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Reloading also calls modalAdText.setOnClickListener again, which
                            // replaces the old listener rather than adding a second one.
                            setupAds();
                        }

                        @Override
                        public void onAdImpression() {
                            Log.d("AdmobTest", "Ad recorded an impression.");
                        }
                    });

                } else {
                    Log.d("AdmobTest", "The rewarded ad wasn't ready yet.");
                }
            }
        });
    }


    /** Hediye Listesi **/
    public void loadGifts(){
        // Called from onStart, so the gift list is fetched again each time the screen becomes
        // visible.
        final String url ="http://social.example/api.php?param=Hediyeler";
        JsonObjectRequest giftsRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>(){

            @Override
            public void onResponse(JSONObject response) {
                JSONArray jarray = null;

                try {
                    jarray = response.getJSONArray("hediye");
                    // The list is cleared only after the "hediye" array is found. A response
                    // without it throws, gets printed, and leaves the previous gifts in place.
                    giftItems.clear();


                    // The adapter and layout manager are rebuilt on every pass, so after the loop
                    // the view is bound to a GiftAdapter over the full list. An empty array skips
                    // the loop and leaves the earlier adapter, if any.
                    for (int i = 0; i < jarray.length(); i++) {
                        JSONObject jobject = jarray.getJSONObject(i);
                        // Each entry needs id, isim, altin (the gold price), resim and svga. A
                        // missing key throws JSONException, and the gifts added before it stay
                        // listed.
                        giftItems.add(new GiftItem(jobject.getInt("id"),jobject.getString("isim") ,jobject.getInt("altin"),jobject.getString("resim"),jobject.getString("svga") ));
                        giftAdapter = new GiftAdapter(Mesaj.this.giftItems);
                        giftLayoutManager = new LinearLayoutManager(Mesaj.this);
                        giftLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        giftList.setLayoutManager(giftLayoutManager);
                        giftList.setItemAnimator(new DefaultItemAnimator());
                        giftList.setAdapter(giftAdapter);
                        giftAdapter.notifyDataSetChanged();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        },new SilentErrorListener());

        Volley.newRequestQueue(this).add(giftsRequest);

    }


    /**
     * Appends one message to the shared list and rebinds a new adapter to it. The sender avatar is
     * profileUrl, the receiver avatar is "", and showDate is 0, so no date header is drawn.
     * identity is not read.
     */
    public void addMessage(String profileUrl,String message,String identity,String image,int type,String toUserId,String fromUserId,String date){

        // The parsed value is discarded. A non-numeric toUserId still throws NumberFormatException
        // before anything is added.
        Integer.parseInt(toUserId);
        messageItems.add(new MessageItem(profileUrl, "", message,image,"" ,type,Integer.parseInt(fromUserId),0,date));
        messageAdapter =  new MessageAdapter(messageItems);
        messageLayoutManager = new LinearLayoutManager(this);
        // stackFromEnd lays rows out from the bottom, so the newest message sits at the bottom of
        // the screen.
        messageLayoutManager.setStackFromEnd(true);
        messageList.setLayoutManager(messageLayoutManager);
        messageList.setItemAnimator(new DefaultItemAnimator());
        messageList.setHasFixedSize(true);
        messageList.setAdapter(messageAdapter);
        messageAdapter.notifyItemInserted(messageItems.size()-1);
    }

    /** Pick Image from Gallery **/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is answered by opening UCrop on the picked image. UCrop returns its own
        // result under UCrop.REQUEST_CROP, handled in the next branch.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Uri sourceUri = data.getData(); // 1- Uri Türünden URL'Yi alır
            if(sourceUri != null) {
                UCrop.Options options = new UCrop.Options();
                options.setCompressionQuality(70);
                options.setHideBottomControls(false);
                options.setFreeStyleCropEnabled(true);
                options.setStatusBarColor(getColor(R.color.icon_rengi));
                options.setToolbarColor(getColor(R.color.icon_rengi));
                options.setToolbarTitle("Resim Ayarla");

                // The crop output is always written to CropImg.jpg in the cache directory,
                // overwriting the previous crop. It is fixed at a 3:4 ratio with JPEG quality 70.
                UCrop.of(sourceUri, Uri.fromFile(new File(getCacheDir(), "CropImg.jpg")))
                        .withAspectRatio(3F, 4F)
                        .withOptions(options)
                        .start(this);
            }
        }else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            final Uri resultUri = UCrop.getOutput(data);
            if(resultUri != null) {
                try {
                        // The cropped file is decoded and re-encoded as JPEG at quality 100 before
                        // Base64 encoding.
                        Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                         ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        byte[] byteArray = stream.toByteArray();
                        // NO_WRAP keeps the Base64 text on one line. Each "+" becomes "%2B" so
                        // that form-style decoding does not read it as a space; "/" and "=" are
                        // left unchanged.
                        imageData = Base64.encodeToString(byteArray, Base64.NO_WRAP).replace("+","%2B");

                        // imageData is assigned before SendImageRequest is built, and that request
                        // receives this activity.
                        SendImageRequest sendImageRequest = new SendImageRequest(this,new SendImageResponseListener(this),new SilentErrorListener());
                        Volley.newRequestQueue(this).add(sendImageRequest);
                        Date date = new Date();
                        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        // The image notice is emitted with type "2", the value MessageAdapter
                        // draws as an image. Its timestamp uses the same "yyyy-MM-dd HH:mm:ss"
                        // pattern the adapter parses, in the device's default time zone.
                        socket.emit("GidenMesaj","1", senderPhoto,"","resim gönderdi",getIntent().getExtras().getString("kimlik"),"","","2",guestId,ownId,"1","0",formatter.format(date));

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * The row-level onClick does nothing. Gift selection is handled by the listener that
     * onBindViewHolder attaches to selectBox.
     */
    public final class GiftViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView nameText;
        public TextView giftPrice;
        public RelativeLayout selectBox;
        public ImageView image;

        public GiftViewHolder(View v) {
            super(v);

            nameText  = v.findViewById(R.id.isim);
            giftPrice = v.findViewById(R.id.altin);
            selectBox = v.findViewById(R.id.hediye_box);
            image = v.findViewById(R.id.resim);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }


    /** Gift Card Adapter **/

    public final class GiftAdapter extends RecyclerView.Adapter<GiftViewHolder> {
        public final Mesaj mesaj = Mesaj.this;
        /**
         * A selectedPosition of -1 means no gift is selected. onBindViewHolder draws the "select"
         * background only on the row whose position matches it.
         */
        public int selectedPosition = -1;
        public List<GiftItem> items;

        public GiftAdapter(List<GiftItem> items) {
            this.items = items;
        }

        @Override
        public void onBindViewHolder(GiftViewHolder holder, final int position) {
            final GiftItem item = items.get(position);
            holder.nameText.setText(String.valueOf(item.giftName));
            holder.giftPrice.setText(String.valueOf(item.goldPrice));
            // The image URL is the gift asset folder followed directly by the item's imagePath.
            RequestCreator imageRequest= Picasso.get().load("http://social.example/assets/hediyeler/"+item.imagePath);
            imageRequest.noFade();
            imageRequest.into(holder.image, null);

            if (selectedPosition == position) {

                holder.itemView.setBackground(getDrawable(R.drawable.select));
            } else {

                holder.itemView.setBackground(getDrawable(R.drawable.unselect));
            }

            // MesajGiftSelectClickListener gets this adapter, the bound item and its position, so
            // it can act on both the selection and the chosen gift.
            holder.selectBox.setOnClickListener(new MesajGiftSelectClickListener(this,item,position));

        }



        @Override
        public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hediye_list, parent, false);

            return new GiftViewHolder(view);
        }
        @Override
        public int getItemCount() {
            return items.size();
        }

    }

    /**
     * type picks the row layout: 1 is text, 2 is an image, 3 is a gift, and 4 is a system line. 6
     * shows a call box, but only for rows from the partner. A showDate of 1 adds a date header
     * from dateOnly. dateTime must follow "yyyy-MM-dd HH:mm:ss" for the relative times to be set.
     */
    public static final class MessageItem {

        public int userId,showDate;
        public String imageUrl,text,dateOnly,senderAvatarUrl,receiverAvatarUrl,dateTime;
        public int type;

        public MessageItem(String senderAvatar,String receiverAvatar,String text, String imageUrl, String dateOnly, int type,int userId,int showDate,String dateTime) {
            this.imageUrl=imageUrl;
            this.text=text;
            this.dateOnly=dateOnly;
            this.type=type;
            this.userId = userId;
            this.showDate = showDate;
            this.senderAvatarUrl = senderAvatar;
            this.receiverAvatarUrl = receiverAvatar;
            this.dateTime = dateTime;
        }
    }
    public final class GiftItem {
        public int giftId,goldPrice;
        public String giftName,imagePath,svgaPath;
        public GiftItem(int id,String giftName,int goldPrice,String imagePath,String svgaPath) {
            this.giftId=id;
            this.giftName=giftName;
            this.goldPrice=goldPrice;
            this.imagePath=imagePath;
            this.svgaPath=svgaPath;
        }
    }

    public final class MessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView dateOnly, leftMessage, rightMessage;
        public LinearLayout leftRow,rightRow;
        public CircleImageView leftProfile,rightProfile;
        public ImageView leftImage,leftGift,rightImage,rightGift;
        public LinearLayout leftGiftBox,leftMessageBox,rightMessageBox,rightGiftBox,leftDateBox,rightDateBox,leftContent,rightContent;
        public RelativeTimeTextView leftTime,rightTime,leftHeaderTime,rightHeaderTime,leftCallTime;
        public RelativeLayout systemContent;
        public TextView systemMessage;
        public RelativeLayout leftCallbox;




        public MessageViewHolder(View v) {
            super(v);
            LinearLayout dateBox = v.findViewById(R.id.tarih_kutu);
            dateOnly = v.findViewById(R.id.tarih);
            leftRow = v.findViewById(R.id.sol_kutu);
            leftMessage =  v.findViewById(R.id.sol_mesaj);
            leftProfile = v.findViewById(R.id.sol_resim);
            leftImage = v.findViewById(R.id.sol_gelen_resim);
            leftGift = v.findViewById(R.id.sol_hediye_resim);
            leftGiftBox = v.findViewById(R.id.sol_hediye);
            leftMessageBox = v.findViewById(R.id.sol_mesaj_box);
            rightMessageBox = v.findViewById(R.id.sag_mesaj_box);
            rightRow = v.findViewById(R.id.sag_kutu);
            rightMessage =  v.findViewById(R.id.sag_mesaj);
            rightProfile = v.findViewById(R.id.sag_resim);
            rightImage = v.findViewById(R.id.sag_gelen_resim);
            rightGift = v.findViewById(R.id.sag_hediye_resim);
            rightGiftBox = v.findViewById(R.id.sag_hediye);
            leftDateBox = v.findViewById(R.id.sol_tarih_box);
            rightDateBox = v.findViewById(R.id.sag_tarih_box);
            leftTime = v.findViewById(R.id.sol_tarih_txt);
            rightTime = v.findViewById(R.id.sag_tarih_txt);
            leftHeaderTime = v.findViewById(R.id.sol_tarih_h_txt);
            rightHeaderTime = v.findViewById(R.id.sag_tarih_h_txt);
            leftContent = v.findViewById(R.id.l_content);
            rightContent = v.findViewById(R.id.r_content);
            systemContent = v.findViewById(R.id.sistem_box);
            systemMessage = v.findViewById(R.id.sistem_txt);
            leftCallbox = v.findViewById(R.id.left_call_box);
            leftCallTime = v.findViewById(R.id.left_call_date_txt);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {



        }
    }

    public final class MessageAdapter extends RecyclerView.Adapter<MessageViewHolder> {
        public final Mesaj activity = Mesaj.this;
        public List<MessageItem> items;

        public MessageAdapter(List<MessageItem> items) {
            this.items = items;
        }

        @Override
        public void onBindViewHolder(MessageViewHolder holder, int position) {
            // Each branch sets only some views' visibility, for example systemContent is not reset
            // in the own-message branch. Turning off recycling gives every row a fresh holder, so
            // no visibility carries over from another message.
            holder.setIsRecyclable(false);
            final MessageItem item = items.get(position);
            final String currentDateOnly;
            // Today's date is formatted per bind in the device zone. A header whose dateOnly
            // matches it shows the "bugun" string; any other date is shown as stored.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            currentDateOnly = df.format(new Date());

            if(item.showDate == 1){
                if(item.dateOnly.equals(currentDateOnly)){
                    holder.dateOnly.setText(getString(R.string.bugun));
                }else{
                    holder.dateOnly.setText(item.dateOnly);
                }
            }




            // The sender id is compared as text. For example, an ownId of "42" and a userId of 42
            // give a right-hand row. Type 4 is only reached for messages not sent by ownId.
            if(ownId.equals(String.valueOf(item.userId))){
                //gönderen kullanıcı giriş yapan kullanıcı

                holder.rightRow.setVisibility(View.VISIBLE);
                holder.leftRow.setVisibility(View.GONE);
                if(ownId.equals(item.userId)) {

                    RequestCreator imageRequest= Picasso.get().load(item.receiverAvatarUrl);
                    imageRequest.fit();
                    imageRequest.centerCrop();
                    imageRequest.noFade();
                    imageRequest.purgeable();
                    imageRequest.into(holder.rightProfile, null);
                }else {
                    RequestCreator imageRequest= Picasso.get().load(item.senderAvatarUrl);
                    imageRequest.fit();
                    imageRequest.centerCrop();
                    imageRequest.noFade();
                    imageRequest.purgeable();
                    imageRequest.into(holder.rightProfile, null);
                }

                // A stored "dil" of "ar" swaps which content container is shown. Both row branches
                // rely on "dil" being present in preferences, because equals is called on its
                // value.
                if(myPrefs.getString("dil",null).equals("ar")){
                    holder.leftContent.setVisibility(View.VISIBLE);
                    holder.rightContent.setVisibility(View.GONE);
                }else {
                    holder.leftContent.setVisibility(View.GONE);
                    holder.rightContent.setVisibility(View.VISIBLE);
                }

                if(item.type==1 ) {

                    holder.rightMessage.setVisibility(View.VISIBLE);
                    holder.rightMessage.setText(item.text);
                    holder.rightImage.setVisibility(View.GONE);
                    holder.rightGiftBox.setVisibility(View.GONE);

                }else if(item.type==2 ){

                    holder.rightImage.setVisibility(View.VISIBLE);
                    holder.rightMessage.setVisibility(View.GONE);
                    holder.rightGiftBox.setVisibility(View.GONE);
                    holder.rightImage.setAdjustViewBounds(true);
                    Picasso.get().load(item.imageUrl).into(new MesajRightImageTarget(holder));

                }else if(item.type==3){
                    holder.rightGiftBox.setVisibility(View.VISIBLE);
                    holder.rightImage.setVisibility(View.GONE);
                    holder.rightMessage.setVisibility(View.GONE);
                    holder.rightGift.setAdjustViewBounds(true);
                    holder.rightMessageBox.setVisibility(View.GONE);

                    Picasso.get().load(item.imageUrl).into(new MesajRightGiftTarget(holder));
                }

                holder.leftDateBox.setVisibility(View.GONE);
                holder.rightDateBox.setVisibility(View.VISIBLE);
                // If dateTime fails to parse, the error is printed and the row shows without
                // relative times.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date date = formatter.parse(item.dateTime);
                    holder.rightTime.setReferenceTime(date.getTime());
                    holder.rightHeaderTime.setReferenceTime(date.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if(item.type==4){
                holder.systemContent.setVisibility(View.VISIBLE);
                holder.rightRow.setVisibility(View.GONE);
                holder.leftRow.setVisibility(View.GONE);
                holder.systemMessage.setText(item.text);
                holder.leftCallbox.setVisibility(View.GONE);
            }
            else {
                holder.rightRow.setVisibility(View.GONE);
                holder.leftRow.setVisibility(View.VISIBLE);
                holder.systemContent.setVisibility(View.GONE);



                if(guestId.equals(item.userId)) {

                    RequestCreator imageRequest= Picasso.get().load(item.receiverAvatarUrl);
                    imageRequest.fit();
                    imageRequest.centerCrop();
                    imageRequest.noFade();
                    imageRequest.purgeable();
                    imageRequest.into(holder.leftProfile, null);
                }else {
                    RequestCreator imageRequest= Picasso.get().load(item.senderAvatarUrl);
                    imageRequest.fit();
                    imageRequest.centerCrop();
                    imageRequest.noFade();
                    imageRequest.purgeable();
                    imageRequest.into(holder.leftProfile, null);
                }

                if(myPrefs.getString("dil",null).equals("ar")){
                    holder.leftContent.setVisibility(View.VISIBLE);
                    holder.rightContent.setVisibility(View.GONE);
                }else {
                    holder.leftContent.setVisibility(View.GONE);
                    holder.rightContent.setVisibility(View.VISIBLE);
                }


                if(item.type==1){
                    holder.leftMessage.setVisibility(View.VISIBLE);
                    holder.leftMessage.setText(item.text);
                    holder.leftImage.setVisibility(View.GONE);
                    holder.leftCallbox.setVisibility(View.GONE);
                }else if(item.type==2){
                    holder.leftImage.setVisibility(View.VISIBLE);
                    holder.leftMessage.setVisibility(View.GONE);
                    holder.leftImage.setAdjustViewBounds(true);
                    // Images from the partner load sharp only when vipStatus is 1. Otherwise Glide
                    // applies BlurTransformation with radius 2, and a tap goes to
                    // MesajBlurredImageClickListener.
                    if(vipStatus == 1){
                        Glide.with(holder.itemView.getContext()).load(item.imageUrl).into(holder.leftImage);
                    }else {
                        MultiTransformation<Bitmap> multi = new MultiTransformation<>(
                                new BlurTransformation(2));
                        Glide.with(holder.itemView.getContext()).load(item.imageUrl)
                                .apply(RequestOptions.bitmapTransform(multi)).into(holder.leftImage);
                        holder.leftImage.setOnClickListener(new MesajBlurredImageClickListener(this));
                    }
                    holder.leftCallbox.setVisibility(View.GONE);

                }else if(item.type == 3){
                    holder.leftGiftBox.setVisibility(View.VISIBLE);
                    holder.leftImage.setVisibility(View.GONE);
                    holder.leftMessage.setVisibility(View.GONE);
                    holder.leftGift.setAdjustViewBounds(true);
                    holder.leftMessageBox.setVisibility(View.GONE);
                    holder.leftCallbox.setVisibility(View.GONE);

                    Picasso.get().load(item.imageUrl).into(new MesajLeftGiftTarget(holder));

                }
                else if(item.type == 6){
                    holder.leftGiftBox.setVisibility(View.GONE);
                    holder.leftImage.setVisibility(View.GONE);
                    holder.leftMessage.setVisibility(View.GONE);
                    holder.leftGift.setAdjustViewBounds(true);
                    holder.leftMessageBox.setVisibility(View.GONE);
                    holder.leftCallbox.setVisibility(View.VISIBLE);

                }
                // The listener is attached on every left-row bind, but the box is only visible for
                // type 6.
                holder.leftCallbox.setOnClickListener(new VideoCallClickListener(this));

                holder.leftDateBox.setVisibility(View.VISIBLE);
                holder.rightDateBox.setVisibility(View.GONE);
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date date = formatter.parse(item.dateTime);
                    holder.leftTime.setReferenceTime(date.getTime());
                    holder.leftHeaderTime.setReferenceTime(date.getTime());
                    holder.leftCallTime.setReferenceTime(date.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }




        }

        @Override
        public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.konusma_listesi, parent, false);
            return new MessageViewHolder(view);
        }
        @Override
        public int getItemCount() {
            return items.size();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The keep-screen-on flag is added on each resume, and this class never clears it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }
    @Override
    public void onStart() {
        super.onStart();
        // Fetching gifts here rather than in onCreate refreshes them each time the activity starts
        // again.
        loadGifts();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
         try{
             // If the socket was never assigned, requireNonNull throws, the catch swallows it, and
             // disconnect is skipped.
             Objects.requireNonNull(socket);
             // disconnects the socket on its event thread
             socket.disconnect();
        }catch (Exception e){
             e.fillInStackTrace();
         }
        // Runtime.gc only asks the JVM to collect garbage. finish() is then called while the
        // activity is already being destroyed.
        Runtime.getRuntime().gc();
        finish();


    }
}
