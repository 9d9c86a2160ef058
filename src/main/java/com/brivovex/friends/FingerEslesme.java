/*
 * Runs a match-search screen. onCreate binds views and sends two Volley GET requests: the member
 * profile for the stored uyeId, and a country list. Both handlers receive this activity and work
 * through its public fields, which are the state shared with the listener and handler classes
 * (country, gender, matchState, resultShown and the partner fields). The start and skip buttons
 * clear matchState and resultShown and call startSearch, which sends an EslesmeKontrolRequest
 * answered by MatchResultListener. The talk button then hands the stored partner fields to Mesaj
 * and closes this screen.
 */
package com.brivovex.friends;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BackClickListener;
import app.listeners.SilentErrorListener;
import app.listeners.EslesmeKontrolRequest;
import app.listeners.LogErrorListener;
import app.listeners.FingerEslesmeGenderShowClick;
import app.listeners.FingerEslesmeResponse;
import app.listeners.FingerEslesmeCountryCloseClick;
import app.listeners.LayoutRuleHelper;
import app.listeners.MatchResultListener;
import app.listeners.OpenMarketClick;
import app.listeners.FingerEslesmeCountryShowClick;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import android.view.LayoutInflater;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

public class FingerEslesme extends AppCompatActivity {
    public RelativeLayout blackArea, primaryPanel,secondaryPanel,header,startButton,baslatBox;
    public RecyclerView countryList;
    public GridLayoutManager gridManager;
    public Animation showAnimation,hideAnimation;
    public CountryAdapter countryAdapter;
    public LinearLayout matchLayout,genderArea,modalPopup,matchedPeople,skipButton,talkButton,countryBox;
    public ImageView homeButton,backButton,likeButton,cornerIcon,leftGenderIcon,rightGenderIcon, countryClose;
    public RelativeLayout eslesmeBox, modalContent;
    public SharedPreferences prefs;
    /**
     * country is logged by startSearch; onCreate never assigns it, so it stays null until another
     * class writes it.
     */
    public String country,guestId;
    public TextView matchText, goldText;
    public RoundedImageView rightPhoto;
    public TextView rightName,rightAgeText,leftAgeText,rightCountry,leftCountry,leftGenderText,rightGenderText, modalNext, modalClose, genderText;
    public CircleImageView searchImage, myImage;
    public TextView myName,femaleButton, maleButton, countryText;

    public LottieAnimationView likeAnimation;


    public LayoutRuleHelper rtlHelper = new LayoutRuleHelper();
    public ArrayList<Country> countries;
    public String partnerName,partnerImage,identity;
    /**
     * gender and matchState start at 0, and the start and skip buttons set matchState back to 0;
     * approval and vipStatus are copied into the Mesaj bundle as "onay" and "vip".
     */
    public int gender=0, matchState=0,approval,vipStatus;
    /**
     * Cleared before every new search so a fresh result can be shown again.
     */
    public boolean resultShown=false;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_finger_eslesme);
        // Same preferences file that Giris writes "uyeId" and "mail" into after a login.
        prefs = getSharedPreferences("com.brivovex.friends", MODE_PRIVATE);

        showAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.goster);
        hideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.kapan);

        goldText = findViewById(R.id.altin_txt);

        countries = new ArrayList<>();

        header = findViewById(R.id.header);
        baslatBox = findViewById(R.id.baslat_box);
        startButton = findViewById(R.id.baslat);
        genderText = findViewById(R.id.cinsiyet_txt);
        genderArea = findViewById(R.id.cinsiyet_alani);
        blackArea = findViewById(R.id.siyah_alan);
        primaryPanel = findViewById(R.id.t1);
        secondaryPanel = findViewById(R.id.t2);
        eslesmeBox = findViewById(R.id.eslesme_box);
        matchLayout = findViewById(R.id.eslesme);
        matchedPeople = findViewById(R.id.eslesme_kisiler);
        searchImage = findViewById(R.id.resim_arama);
        rightPhoto = findViewById(R.id.r_resim);
        myImage = findViewById(R.id.m_resim);
        rightName = findViewById(R.id.r_isim);
        myName = findViewById(R.id.m_isim);
        talkButton = findViewById(R.id.konus);
        skipButton = findViewById(R.id.gec);
        homeButton = findViewById(R.id.home);
        backButton = findViewById(R.id.back);
        likeAnimation = findViewById(R.id.begeni);
        likeButton = findViewById(R.id.like_btn);
        cornerIcon = findViewById(R.id.c_icon);
        leftCountry = findViewById(R.id.l_ulke);
        rightCountry = findViewById(R.id.r_ulke);
        leftAgeText = findViewById(R.id.l_yas_txt);
        rightAgeText = findViewById(R.id.r_yas_txt);
        leftGenderText = findViewById(R.id.l_cinsiyet_txt);
        rightGenderText = findViewById(R.id.r_cinsiyet_txt);
        leftGenderIcon = findViewById(R.id.l_cinsiyet_icon);
        rightGenderIcon = findViewById(R.id.r_cinsiyet_icon);
        matchText = findViewById(R.id.eslesme_txt);

        // getInt falls back to 0 when no "uyeId" is stored, so the request is still sent with
        // uyeId=0 in that case.
        final String profileUrl = "http://api.example/api.php?param=UyeBilgileri&uyeId="+prefs.getInt("uyeId",0);
        Log.d("asd",profileUrl);
        // The response is handed to FingerEslesmeResponse together with this activity, so that
        // handler works directly on this instance's fields and views.
        JsonObjectRequest profileRequest = new JsonObjectRequest(Request.Method.GET, profileUrl, null, new FingerEslesmeResponse(FingerEslesme.this),new LogErrorListener());
        // Each request builds its own queue with Volley.newRequestQueue rather than sharing one;
        // startSearch does the same on every search.
        Volley.newRequestQueue(FingerEslesme.this).add(profileRequest);


        countryBox = findViewById(R.id.ulkebox);
        countryClose = findViewById(R.id.country_close);
        countryList = findViewById(R.id.ulke_rc);
        countryText = findViewById(R.id.ulke_txt);
        countryText.setOnClickListener(new FingerEslesmeCountryShowClick(FingerEslesme.this));
        countryClose.setOnClickListener(new FingerEslesmeCountryCloseClick(FingerEslesme.this));

        countries.clear();
        // The country response goes to CountryListResponseHandler with this activity, and failures
        // go to SilentErrorListener.
        JsonObjectRequest countryRequest = new JsonObjectRequest(Request.Method.GET, "http://api.example/api.php?param=UlkeGetir&statu=1", null, new CountryListResponseHandler(FingerEslesme.this),new SilentErrorListener());
        Volley.newRequestQueue(FingerEslesme.this).add(countryRequest);


        genderText.setOnClickListener(new FingerEslesmeGenderShowClick(FingerEslesme.this));
        blackArea.setOnClickListener(new FingerEslesmeHideClickListener(FingerEslesme.this));
        femaleButton = findViewById(R.id.cinsiyet_kadin_btn);
        maleButton = findViewById(R.id.cinsiyet_erkek_btn);
        femaleButton.setOnClickListener(new FingerEslesmeFemaleClickListener(FingerEslesme.this));
        maleButton.setOnClickListener(new FingerEslesmeMaleClickListener(FingerEslesme.this));

        modalContent = findViewById(R.id.modal_content);
        modalClose = findViewById(R.id.modal_close);
        modalNext = findViewById(R.id.modal_next);
        modalPopup = findViewById(R.id.modal_popup);
        // Tapping the modal background and the close text are both routed to the same
        // BackClickListener.
        modalContent.setOnClickListener(new BackClickListener(FingerEslesme.this));
        modalClose.setOnClickListener(new BackClickListener(FingerEslesme.this));
        modalNext.setOnClickListener(new OpenMarketClick(FingerEslesme.this));

        ImageView down_l = findViewById(R.id.down_l);
        ImageView down_r = findViewById(R.id.down_r);

        // When the stored "dil" value is "ar" both down arrows are aligned to the left through
        // LayoutRuleHelper; any other value aligns them to the right.
        if(prefs.getString("dil",null).equals("ar")){
            rtlHelper.alignToLeft(down_l);
            rtlHelper.alignToLeft(down_r);
        }
        else {
            rtlHelper.alignToRight(down_l);
            rtlHelper.alignToRight(down_r);
        }

        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content draw behind the status bar; the next
        // two steps clear the translucent flag and make the bar transparent so that content shows
        // through.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        clearTranslucentFlag(FingerEslesme.this);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // Resets the match state, shows the search box and hides the result layout before
        // searching again, so a stale match is not left on screen.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultShown = false;
                matchState = 0;
                eslesmeBox.setVisibility(View.VISIBLE);
                matchLayout.setVisibility(View.GONE);
                startSearch(FingerEslesme.this);
            }
        });

        // Behaves the same as the start button, so skipping a shown partner immediately starts a
        // new search.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultShown = false;
                matchState = 0;
                eslesmeBox.setVisibility(View.VISIBLE);
                matchLayout.setVisibility(View.GONE);
                startSearch(FingerEslesme.this);
            }
        });


        talkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // "id" comes from the static MainActivity.userId rather than from prefs, and the
                // partner fields are whatever was last stored by the handlers; they are null if no
                // match ever arrived.
                Bundle bundle = new Bundle();
                bundle.putString("id",MainActivity.userId);
                bundle.putString("isim",partnerName);
                bundle.putString("resim",partnerImage);
                bundle.putString("kimlik",identity);
                bundle.putString("misafirid",guestId);
                bundle.putInt("onay",approval);
                bundle.putInt("vip",vipStatus);
                Intent intent = new Intent(FingerEslesme.this,Mesaj.class);
                intent.putExtras(bundle);
                startActivity(intent);
                // finish() removes this screen so going back from Mesaj does not return to the old
                // match.
                finish();
            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled for 3000 ms while the like animation plays, so
                // repeated taps cannot stack animations; the posted runnable hides the animation
                // and enables the button again.
                likeButton.setEnabled(false);
                likeAnimation.setVisibility(View.VISIBLE);
                // A no-argument Handler binds to the current thread's looper, which is the main
                // thread inside a click callback, so the delayed runnable can touch views.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        likeAnimation.setVisibility(View.GONE);
                        likeButton.setEnabled(true);
                    }
                },3000);
            }
        });


        // XOR flips the light-status-bar bit. The call above replaced the flags with only
        // LAYOUT_STABLE | LAYOUT_FULLSCREEN, so the bit is off and this turns it on, giving STABLE
        // | FULLSCREEN | LIGHT_STATUS_BAR.
        getWindow().getDecorView().setSystemUiVisibility(
                getWindow().getDecorView().getSystemUiVisibility() ^ View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Initial layout state: header, start box and panel t1 hidden, panel t2 shown, and the
        // search box animated in with showAnimation.
        header.setVisibility(View.GONE);

        baslatBox.setVisibility(View.GONE);
        primaryPanel.setVisibility(View.GONE);
        secondaryPanel.setVisibility(View.VISIBLE);
        eslesmeBox.startAnimation(showAnimation);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Reads the window attributes, clears only the FLAG_TRANSLUCENT_STATUS bit with &= ~ and
     * writes them back; setStatusBarColor has no effect while that flag is set.
     */
    public static void clearTranslucentFlag(Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(winParams);
    }



    /**
     * Static and given the activity explicitly. The same instance is passed to both
     * EslesmeKontrolRequest and MatchResultListener, so the result is applied to that screen's
     * fields and views.
     */
    public static void startSearch(FingerEslesme eslesme) {
        Log.d("hnay", "UyeId: "+String.valueOf(eslesme.prefs.getInt("uyeId", 0)));
        Log.d("hnay", "Cinsiyet: "+String.valueOf(eslesme.gender));
        Log.d("hnay", "Ulke: "+eslesme.country);

        EslesmeKontrolRequest request = new EslesmeKontrolRequest(
                eslesme,
                new MatchResultListener(eslesme),
                new SilentErrorListener()
        );
        Volley.newRequestQueue(eslesme).add(request);
    }

    /**
     * Holds one country entry as a display name and a code.
     */
    public static final class Country {
        public String name,code;

        public Country(String name, String code) {
            this.name = name;
            this.code = code;
        }
    }

    /**
     * Inner class, so the activity field captures the enclosing screen. It keeps the list
     * reference it is given rather than a copy, so later changes to that list show up in
     * getItemCount.
     */
    public final class CountryAdapter extends RecyclerView.Adapter<CountryViewHolder> {
        public List<Country> countries;
        public final FingerEslesme activity = FingerEslesme.this;

        public CountryAdapter(List<Country> countries) {
            this.countries = countries;
        }

        @Override
        public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CountryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ulke_listesi, parent, false));
        }

        @Override
        public void onBindViewHolder(CountryViewHolder holder, int position) {
            // String.valueOf shows a null name as the text "null" instead of failing.
            Country country = countries.get(position);
            holder.nameText.setText(String.valueOf(country.name));
            // This listener replaces the one the holder set on itemView in its constructor, so
            // item clicks go to CountrySelectClickListener with the adapter, position and country.
            holder.itemView.setOnClickListener(new CountrySelectClickListener(this, position, country));
        }

        @Override
        public int getItemCount() {
            return countries.size();
        }
    }

    /**
     * Inflated from ulke_listesi, and looks up the ulke_adi text view once per holder.
     */
    public final class CountryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView nameText;

        public CountryViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.ulke_adi);
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

        }
    }
}
