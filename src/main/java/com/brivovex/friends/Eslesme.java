/*
 * Runs a match screen in which onCreate looks up the layout's views and wires their click
 * handlers. It also fires two asynchronous Volley GET requests: country data, answered by
 * EslesmeCountryCallback, and the member's profile, answered by MatchProfileResponseListener.
 * getMatch then sends a MatchCheckRequest whose reply goes to a MatchResponseListener holding this
 * activity. The public fields are the state those outside listeners and the handlers here share. A
 * check therefore uses whatever gender and country hold when it is sent, and the talk button
 * forwards whatever opponent fields hold when it is pressed. CountryAdapter turns CountryItem
 * values into rows of the country RecyclerView.
 */
package com.brivovex.friends;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.LayoutRuleHelper;
import app.listeners.SilentErrorListener;
import app.listeners.EslesmeGenderShowClick;
import app.listeners.MatchProfileResponseListener;
import app.listeners.LogErrorListener;
import app.listeners.MarketClickListener;
import app.listeners.MatchResponseListener;
import app.listeners.MatchCheckRequest;
import app.listeners.EslesmeCountryShowClick;
import app.listeners.EslesmeCountryCloseClick;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.Request;

public class Eslesme extends AppCompatActivity {
    public RelativeLayout header, baslatBox, startButton, blackArea, firstPanel, secondPanel, matchBox, modalContent;
    public LinearLayout genderArea, matchLayout, matchedPeople, talkButton, skipButton, modalPopup;
    public TextView goldText, genderText, modalClose, modalNext, partnerName, myName, leftCountry, rightCountry, leftAgeText, rightAgeText, leftGenderText, rightGenderText, femaleButton, maleButton;
    public CircleImageView browseImage, myImage;
    public RoundedImageView partnerImage;
    public Animation showAnimation, hideAnimation;
    public SharedPreferences sp;
    /**
     * Both start at 0, and the start and skip buttons put matchState back to 0 before each new
     * check, so every request begins from that state.
     */
    public int gender = 0, matchState = 0;
    /**
     * Within this class the opponent fields and guestId are only read, by the talk button; if it
     * is pressed before they are assigned, null strings go into the Bundle.
     */
    public String country, opponentId, opponentImage, opponentName, guestId;
    public int opponentApproval, opponentVip;
    /**
     * Reset to false by the start and skip buttons together with matchState.
     */
    public boolean resultShown = false;
    public ImageView homeButton, backButton, likeButton, centerIcon, countryClose, leftGenderIcon, rightGenderIcon;
    public RecyclerView countryList;
    public GridLayoutManager countryLayoutManager;
    public CountryAdapter countryAdapter;
    public ArrayList<CountryItem> countryItems;
    public TextView countryText;
    public LinearLayout countryDropdown;
    /**
     * Used only to pin the two down arrows to the left or right edge according to the saved
     * language.
     */
    public LayoutRuleHelper rtlHelper = new LayoutRuleHelper();
    public LottieAnimationView love;

    /**
     * Logs the member id (0 when the preference is absent), the chosen gender and the country,
     * then queues one MatchCheckRequest on a new Volley queue created from the activity. The reply
     * arrives later on the listener bound to this activity, so this method returns before any
     * match state changes.
     */
    public static void getMatch(final Eslesme eslesme){
        String TAG = "hnay";
        Log.d(TAG, "UyeId: " + String.valueOf(eslesme.sp.getInt("uyeId", 0)));
        Log.d(TAG, "Cinsiyet: " + String.valueOf(eslesme.gender));
        Log.d(TAG, "Ulke: " + eslesme.country);

        MatchCheckRequest matchCheckRequest = new MatchCheckRequest(eslesme, new MatchResponseListener(eslesme), new SilentErrorListener());
        Volley.newRequestQueue(eslesme).add(matchCheckRequest);
    }

    @SuppressWarnings("deprecation")
    public static void clearTranslucentFlag(Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(winParams);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eslesme);
        //Layout

        sp = getSharedPreferences("com.brivovex.friends", Context.MODE_PRIVATE);
        showAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.goster);
        hideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.kapan);
        goldText = findViewById(R.id.altin_txt);
        // Created before the country request is queued, so the callback has a list to fill.
        countryItems = new ArrayList<>();

        header = findViewById(R.id.header);
        baslatBox = findViewById(R.id.baslat_box);
        startButton = findViewById(R.id.baslat);
        genderText = findViewById(R.id.cinsiyet_txt);
        genderArea = findViewById(R.id.cinsiyet_alani);
        blackArea = findViewById(R.id.siyah_alan);
        firstPanel = findViewById(R.id.t1);
        secondPanel = findViewById(R.id.t2);
        matchBox = findViewById(R.id.eslesme_box);
        matchLayout = findViewById(R.id.eslesme);
        matchedPeople = findViewById(R.id.eslesme_kisiler);
        browseImage = findViewById(R.id.resim_arama);
        partnerImage = findViewById(R.id.r_resim);
        myImage = findViewById(R.id.m_resim);
        partnerName = findViewById(R.id.r_isim);
        myName = findViewById(R.id.m_isim);
        talkButton = findViewById(R.id.konus);
        skipButton = findViewById(R.id.gec);
        homeButton = findViewById(R.id.home);
        backButton = findViewById(R.id.back);
        love = findViewById(R.id.begeni);
        likeButton = findViewById(R.id.like_btn);
        centerIcon = findViewById(R.id.c_icon);
        leftCountry = findViewById(R.id.l_ulke);
        rightCountry = findViewById(R.id.r_ulke);
        leftAgeText = findViewById(R.id.l_yas_txt);
        rightAgeText = findViewById(R.id.r_yas_txt);
        leftGenderText = findViewById(R.id.l_cinsiyet_txt);
        rightGenderText = findViewById(R.id.r_cinsiyet_txt);
        leftGenderIcon = findViewById(R.id.l_cinsiyet_icon);
        rightGenderIcon = findViewById(R.id.r_cinsiyet_icon);
        countryDropdown = findViewById(R.id.ulkebox);
        countryClose = findViewById(R.id.country_close);
        countryList = findViewById(R.id.ulke_rc);
        countryText = findViewById(R.id.ulke_txt);

        countryText.setOnClickListener(new EslesmeCountryShowClick(this));

        countryClose.setOnClickListener(new EslesmeCountryCloseClick(this));
        countryItems.clear();
        // Asynchronous: the country list is filled after onCreate has returned, not before the
        // next line runs.
        JsonObjectRequest countryRequest = new JsonObjectRequest(Request.Method.GET, "http://matchapp.example/api.php?param=UlkeGetir&statu=1", null, new EslesmeCountryCallback(this), new SilentErrorListener());
        Volley.newRequestQueue(this).add(countryRequest);

        genderText.setOnClickListener(new EslesmeGenderShowClick(this));
        blackArea.setOnClickListener(new EslesmeGenderHideClickListener(this));

        femaleButton = findViewById(R.id.cinsiyet_kadin_btn);
        maleButton = findViewById(R.id.cinsiyet_erkek_btn);

        femaleButton.setOnClickListener(new EslesmeFemaleClickListener(this));
        maleButton.setOnClickListener(new EslesmeMaleClickListener(this));

        // The member id falls back to 0 when the preference is missing, so the request is still
        // sent for id 0.
        String profileUrl = "https://matchapp.example/api.php?param=UyeBilgileri&uyeId=" + sp.getInt("uyeId", 0);
        Log.d("asd", profileUrl);
        JsonObjectRequest uyeBilgileri = new JsonObjectRequest(Request.Method.GET, profileUrl, null, new MatchProfileResponseListener(this), new LogErrorListener());
        Volley.newRequestQueue(this).add(uyeBilgileri);

        modalContent = findViewById(R.id.modal_content);
        modalClose = findViewById(R.id.modal_close);
        modalNext = findViewById(R.id.modal_next);
        modalPopup = findViewById(R.id.modal_popup);

        // Tapping the modal's background and its close text share the same hide behaviour.
        modalContent.setOnClickListener(new EslesmeHideClickListener(this));
        modalClose.setOnClickListener(new EslesmeHideClickListener(this));
        modalNext.setOnClickListener(new MarketClickListener(this));

        ImageView down_1 = findViewById(R.id.down_l), down_2 = findViewById(R.id.down_r);
        // For the language code "ar" both arrows go to the left edge; for any other value they go
        // to the right.
        if (sp.getString("dil", null).equals("ar")) {
            rtlHelper.alignToLeft(down_1);
            rtlHelper.alignToLeft(down_2);
        } else {
            rtlHelper.alignToRight(down_1);
            rtlHelper.alignToRight(down_2);
        }
        //Layout
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Runs after the layout-fullscreen flags are set, so the content draws under a status bar
        // that is made fully transparent on the next line instead of translucent.
        clearTranslucentFlag(this);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags are reset and the search box is shown with the result layout hidden
                // before the request goes out, so a late reply cannot leave the previous match on
                // screen.
                resultShown = false;
                matchState = 0;
                matchBox.setVisibility(View.VISIBLE);
                matchLayout.setVisibility(View.GONE);
                getMatch(Eslesme.this);
                //Ben Başlattım
            }
        });
        // Behaves exactly like the start button: reset the flags, show the search box and request
        // a new match.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultShown = false;
                matchState = 0;
                matchBox.setVisibility(View.VISIBLE);
                matchLayout.setVisibility(View.GONE);
                getMatch(Eslesme.this);
                //Ben Geçtim
            }
        });
        // Packs the current user id from MainActivity and the opponent fields under the keys the
        // Mesaj screen is started with. Calling finish afterwards removes this screen, so going
        // back from Mesaj does not return here.
        talkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putString("id", MainActivity.userId);
                b.putString("isim", opponentName);
                b.putString("resim", opponentImage);
                b.putString("kimlik", opponentId);
                b.putString("misafirid", guestId);
                b.putInt("onay", opponentApproval);
                b.putInt("vip", opponentVip);
                Intent iMesaj = new Intent(Eslesme.this, Mesaj.class);
                iMesaj.putExtras(b);
                startActivity(iMesaj);
                finish();
                //Konuş Butonuna Tıklandı
            }
        });
        // The home and back buttons both defer to onBackPressed, so they leave the screen in the
        // same way.
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                //Anasayfaya Gitti
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                //Geri Butonuna Tıklandı
            }
        });
        likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button for the 3000 ms the animation is shown means taps inside
                // that window are ignored. The no-argument Handler posts to the thread running
                // this click, which is the main thread, so the views are touched there.
                likeButton.setEnabled(false);
                love.setVisibility(View.VISIBLE);
                Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        love.setVisibility(View.GONE);
                        likeButton.setEnabled(true);
                    }
                }, 3000);
            }
        });
        // The earlier setSystemUiVisibility call replaced the flags with only STABLE and
        // FULLSCREEN, so the light-status-bar bit is clear here. The XOR therefore sets it, giving
        // dark status bar icons. If the flags above ever included that bit, the same XOR would
        // clear it instead.
        int uiOptions = getWindow().getDecorView().getSystemUiVisibility();
        uiOptions ^= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * Holds one country's display name and code exactly as given to the constructor.
     */
    public static final class CountryItem {
        public String countryName, countryCode;

        public CountryItem(String countryName, String countryCode) {
            this.countryName = countryName;
            this.countryCode = countryCode;
        }
    }

    /**
     * The holder registers itself as the row's click listener, but onBindViewHolder replaces that
     * listener on every bind.
     */
    public final class CountryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView countryName;

        public CountryViewHolder(View itemView) {
            super(itemView);
            countryName = itemView.findViewById(R.id.ulke_adi);
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
        }
    }

    /**
     * Uses the raw adapter type and keeps a reference to the list passed in rather than a copy.
     * Items added to that list later show up only after the adapter is notified.
     */
    public final class CountryAdapter extends RecyclerView.Adapter {
        public List<CountryItem> items;
        public final Eslesme eslesme = Eslesme.this;

        public CountryAdapter(List<CountryItem> items) {
            this.items = items;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ulke_listesi, parent, false);
            return new CountryViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            // The cast holds because onCreateViewHolder only ever creates CountryViewHolder
            // instances.
            CountryViewHolder holder = (CountryViewHolder) viewHolder;
            final CountryItem item = items.get(position);
            // String.valueOf shows the text "null" rather than throwing when a country name is
            // missing.
            holder.countryName.setText(String.valueOf(item.countryName));
            // Recycled holders serve different rows, so the listener is rebuilt on each bind with
            // the current position and item.
            holder.itemView.setOnClickListener(new EslesmeCountryItemClickListener(this, position, item));
        }

        @Override
        public final int getItemCount() {
            // The row count comes straight from the shared list, so an empty list shows no rows.
            return items.size();
        }
    }
}
