/*
 * Builds a screen for editing a member profile. onCreate binds every label, edit section, input
 * and option button from activity_duzenle, attaches listeners from app.listeners that are each
 * constructed with this activity, and then queues a GET for the profile of the uyeId stored in
 * preferences. The listeners reach the views through the public fields or the static getters at
 * the end, so those fields must be bound before any listener runs. Photos take a separate path
 * through onActivityResult: a picked image is cropped square with uCrop, shown in the slot chosen
 * by resimSec, Base64-encoded into resim and uploaded by SaveImageRequest.
 */
package com.brivovex.friends;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BekarOptionClick;
import app.listeners.DuzenleBrownEyeClick;
import app.listeners.DuzenleBrownHairClick;
import app.listeners.BirthDateApplyClickListener;
import app.listeners.DuzenleBlackEyeClick;
import app.listeners.DuzenleBlackHairClick;
import app.listeners.DuzenleBlueEyeClick;
import app.listeners.DuzenleGreenEyeClick;
import app.listeners.InstagramApplyClickListener;
import app.listeners.WhatsappApplyClickListener;
import app.listeners.HeightApplyClickListener;
import app.listeners.CountryLoadClick;
import app.listeners.ShowInstagramSectionClick;
import app.listeners.DuzenleSaveClickListener;
import app.listeners.DuzenleRedHairClick;
import app.listeners.DuzenleWhiteHairClick;
import app.listeners.EditApplyClickListener;
import app.listeners.WeightApplyClickListener;
import app.listeners.ShowGenderSectionClick;
import app.listeners.EditPanelShowListener;
import app.listeners.ShowWeightSectionClick;
import app.listeners.EvliOptionClick;
import app.listeners.FemaleClickListener;
import app.listeners.DuzenleHazelEyeClick;
import app.listeners.DuzenleChestnutHairClick;
import app.listeners.HideCountryClick;
import app.listeners.HideEditPanelsClickListener;
import app.listeners.LayoutRuleHelper;
import app.listeners.LogErrorListener;
import app.listeners.MaleClickListener;
import app.listeners.ShowMaritalSectionClick;
import app.listeners.ShowHairSectionClick;
import app.listeners.ShowEyeSectionClick;
import app.listeners.Photo1Listener;
import app.listeners.Photo2Listener;
import app.listeners.Photo3Listener;
import app.listeners.ProfileDataListener;
import app.listeners.ProfileUpdateResponseListener;
import app.listeners.SaveImageRequest;
import app.listeners.NameApplyClickListener;
import app.listeners.SetAtletikTypeClick;
import app.listeners.SetBalikEtliTypeClick;
import app.listeners.DulOptionClick;
import app.listeners.SetNormalTypeClick;
import app.listeners.ShowPanelClickListener;
import app.listeners.ShowHeightSectionClick;
import app.listeners.ShowNameSectionClick;
import app.listeners.ShowBodySectionClick;
import app.listeners.ShowBirthDateSectionClick;
import app.listeners.SilentErrorListener;
import app.listeners.SetZayifTypeClick;
import app.listeners.SetKiloluTypeClick;
import app.listeners.DuzenleBlondHairClick;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.Request;

public class Duzenle extends AppCompatActivity {

    /**
     * Used only at the end of onCreate, where the stored language decides whether three header
     * views align to the left or to the right.
     */
    public LayoutRuleHelper layoutHelper = new LayoutRuleHelper();

    public ImageView kaydet,country_close;
    /**
     * Opened in onCreate from the private "com.brivovex.friends" file and read there for "uyeId"
     * and "dil", so it is null until onCreate has run.
     */
    public SharedPreferences prefs;
    /**
     * Value labels and option buttons; onCreate binds each one and attaches a listener from
     * app.listeners to most of them, and the static getters below hand the same views to code
     * outside this class.
     */
    public TextView whatsapp,instagram,hairLabel,eyeLabel,bodyLabel,boy_text,kilo_text,medeni_text,isim_text,dtarih_text,cinsiyet_text,bio_text,     hairBlackButton,hairBrownButton,
            eyeBlackButton,eyeBrownButton,eyeHazelButton,eyeGreenButton,goz_mavi_btn, medeni_evli_btn,medeni_bekar_btn,medeni_dul_btn,hairBlondButton,hairRedButton,
            hairWhiteButton,hairChestnutButton, bodySlimButton,bodyNormalButton,bodyAthleticButton,bodyPearButton,bodyHeavyButton,
            bio_btn,cinsiyet_erkek_btn,cinsiyet_kadin_btn,  tarih_btn,tarih_txt,ulke_text;
//ülkeliste
    public LinearLayout ulkebox;

    /**
     * Typed inputs; onCreate pairs each with the apply button wired next to it, for example
     * boy_btn with boy_txt and kilo_btn with kilo_txt.
     */
    public EditText wp_txt, insta_txt,bio_txt, isim_txt, boy_txt, kilo_txt;
    /**
     * Overlay behind the edit sections; hideSections hides it, and tapping it runs
     * HideEditPanelsClickListener.
     */
    public RelativeLayout blackPanel;
    /**
     * hideSections hides ten of these sections, but it does not touch whatsappSection or
     * instagramSection.
     */
    public LinearLayout hairSection, bodySection, eyeSection, maritalSection, heightSection, weightSection, nameSection, bioSection,    birthDateSection, genderSection,whatsappSection,instagramSection;
    /**
     * Three photo slots; onActivityResult writes the cropped image into whichever one resimSec
     * names.
     */
    public RoundedImageView resim1,resim2,resim3;
    /**
     * resim holds the last image encoded in onActivityResult as Base64 text, with each '+'
     * replaced by "%2B"; both fields start as empty strings.
     */
    public String genderValue ="",resim="";
    /**
     * Values 1, 2 and 3 pick a photo slot. With any other value, such as the default 0,
     * onActivityResult updates no view but still encodes and uploads the crop.
     */
    public int resimSec=0;
    /**
     * Created empty in onCreate before any listener is attached, so it is non-null by the time
     * CountryLoadClick can run.
     */
    public ArrayList<CountryEntry> ulke_listesi;

    /**
     * Pairs a country's display name with its code. The adapter shows only name, and the whole
     * entry goes to the row's click listener.
     */
    public static final class CountryEntry {
        public String name;
        public String code;
        public CountryEntry(String name, String code) {
            this.name = name;
            this.code = code;
        }

    }

    /**
     * Binds each CountryEntry to a row inflated from the ulke_listesi layout. Because it is an
     * inner class, editor always points to the enclosing activity.
     */
    public final class CountryAdapter extends RecyclerView.Adapter {
        public final Duzenle editor = Duzenle.this;
        public List<CountryEntry> ulke_listesi;

        /**
         * Keeps the given list reference rather than a copy, so later changes to that list appear
         * once the adapter is notified.
         */
        public CountryAdapter(List<CountryEntry> ulke_listesi) {
            this.ulke_listesi = ulke_listesi;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing parent with attachToRoot false applies the parent's layout params to the row
            // but leaves adding the row to the RecyclerView.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ulke_listesi, parent, false);
            return new CountryViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            CountryViewHolder holder = (CountryViewHolder) viewHolder;
            // RecyclerView only asks for positions from 0 to getItemCount() minus 1.
            CountryEntry ulke = ulke_listesi.get(position);
            // String.valueOf renders a null name as the text "null" instead of throwing.
            holder.countryName.setText(String.valueOf(ulke.name));
            // A fresh CountryPickClickListener is created on each bind, so a recycled row carries
            // its new position and entry. A View keeps one click listener, so this one replaces
            // the holder's own listener set in its constructor.
            holder.itemView.setOnClickListener(new CountryPickClickListener(this, position, ulke));
        }

        @Override
        public int getItemCount() {
            // Reads the list's size on every call, so a null list passed to the constructor fails
            // here.
            return ulke_listesi.size();
        }
    }

    /**
     * Caches the ulke_adi TextView once per inflated row, so binding does not repeat findViewById.
     */
    public final class CountryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView countryName;

        public CountryViewHolder(View itemView) {
            super(itemView);
            countryName = itemView.findViewById(R.id.ulke_adi);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Found in onCreate from ulke_rc, after the profile request has been queued.
     */
    public RecyclerView countryList;
    public GridLayoutManager countryLayoutManager;
    public CountryAdapter countryAdapter;
    /**
     * Edited profile values; each starts as an empty string.
     */
    public String eyeColor = "", hairColor = "", bodyType = "", maritalStatus = "", countryValue = "", whatsappValue = "", instagramValue = "",heightValue = "", weightValue = "", nameValue = "", bioValue = "",    birthDateValue = "";

    /**
     * Made visible in onActivityResult just before the image upload is queued.
     */
    public LottieAnimationView heartAnimation;

    public Button boy_btn, kilo_btn, insta_btn,wp_btn,isim_btn;

    // Hides the dark overlay and every edit panel
    public void hideSections(){
        blackPanel.setVisibility(View.GONE);
        hairSection.setVisibility(View.GONE);
        eyeSection.setVisibility(View.GONE);

        bodySection.setVisibility(View.GONE);
        maritalSection.setVisibility(View.GONE);
        heightSection.setVisibility(View.GONE);
        weightSection.setVisibility(View.GONE);
        nameSection.setVisibility(View.GONE);
        genderSection.setVisibility(View.GONE);
        bioSection.setVisibility(View.GONE);
        birthDateSection.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calling super first lets AppCompatActivity pass the result on to any fragments before
        // this activity handles it.
        super.onActivityResult(requestCode, resultCode, data);


        // Request code 1 carries a picked image Uri in data.getData(). Cancelled or failed results
        // fall through both branches and are ignored.
        if(requestCode == 1 && resultCode == RESULT_OK){
            Uri selectedImageUri = data.getData();
            if (null != selectedImageUri) {

                // The crop is written to CropImg.jpg in the cache directory. Every crop overwrites
                // that same file, so only the latest result is kept.
                UCrop crop =UCrop.of(selectedImageUri, Uri.fromFile(new File(getCacheDir(), "CropImg.jpg")));
                // A 1:1 ratio with free-style cropping turned off keeps every result square, which
                // suits the FIT_XY scaling applied later.
                crop.withAspectRatio(1f, 1f);


                UCrop.Options options = new UCrop.Options();
                // uCrop saves its output JPEG at quality 70.
                options.setCompressionQuality(70);
                options.setHideBottomControls(false);
                options.setFreeStyleCropEnabled(false);
                options.setStatusBarColor(getColor(R.color.icon_rengi));
                options.setToolbarColor(getColor(R.color.icon_rengi));
                options.setToolbarTitle(getString(R.string.resim_duzenle));
                crop.withOptions(options);

                // uCrop starts with UCrop.REQUEST_CROP as its request code, so its result returns
                // to the else-if branch below.
                crop.start(Duzenle.this);
            }
        }

        else if(requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK){
            // UCrop.getOutput reads back the output Uri from the result intent, which is the
            // CropImg.jpg file set above.
            final Uri resultUri = UCrop.getOutput(data);

            if (null != resultUri) {

                // FIT_XY stretches the image to fill the rounded view. Since the crop is square, a
                // square slot shows it undistorted.
                if(resimSec==1)
                {
                    resim1.setImageURI(resultUri);
                    resim1.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                else if(resimSec ==2){
                    resim2.setImageURI(resultUri);
                    resim2.setScaleType(ImageView.ScaleType.FIT_XY);
                }

                else if(resimSec ==3){
                    resim3.setImageURI(resultUri);
                    resim3.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                // Try-with-resources closes the stream even when decoding throws. An IOException
                // is only printed, so nothing is uploaded in that case.
                try (InputStream inputStream = Duzenle.this.getContentResolver().openInputStream(resultUri)) {


                    Bitmap bitmap= BitmapFactory.decodeStream(inputStream);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // The decoded bitmap is re-encoded at quality 100, so the upload is this new
                    // JPEG rather than the quality-70 file written by uCrop.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);


                    byte[] byteArray = stream.toByteArray();

                    // NO_WRAP keeps the text on one line. Every 3 bytes become 4 characters, so a
                    // 30,000-byte JPEG becomes 40,000 characters.
                    resim= Base64.encodeToString(byteArray,Base64.NO_WRAP);
                    // "%2B" is the percent-encoded '+', which form encoding would otherwise read
                    // as a space. '/' and '=' stay unchanged. For example, a 40,000-character
                    // string with 500 plus signs grows to 41,000 characters.
                    resim=resim.replace("+","%2B");

                    heartAnimation.setVisibility(View.VISIBLE);


                    // The request is built from this activity. A successful reply goes to
                    // ProfileUpdateResponseListener, and errors go to SilentErrorListener.
                    SaveImageRequest saveImageRequest = new SaveImageRequest(Duzenle.this,new ProfileUpdateResponseListener(this), new SilentErrorListener());
                    // Volley.newRequestQueue creates a new queue on each call.
                    Volley.newRequestQueue(Duzenle.this).add(saveImageRequest);

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
    }

 @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below; otherwise every lookup returns
        // null.
        setContentView(R.layout.activity_duzenle);
     // Loaded before the uyeId lookup and the "dil" check further down, both of which depend on
     // it.
     prefs = this.getSharedPreferences("com.brivovex.friends", Context.MODE_PRIVATE);

        kaydet=findViewById(R.id.kaydet);
        blackPanel=findViewById(R.id.siyah_alan);
        instagram=findViewById(R.id.instagram);
        whatsapp=findViewById(R.id.whatsapp);
        hairLabel=findViewById(R.id.sac_text);
        eyeLabel=findViewById(R.id.goz_text);
        bodyLabel=findViewById(R.id.vucut_text);
        boy_text=findViewById(R.id.boy_text);
        kilo_text=findViewById(R.id.kilo_text);
        medeni_text=findViewById(R.id.medeni_text);
        isim_text=findViewById(R.id.isim_text);
        dtarih_text=findViewById(R.id.dtarih_text);
        cinsiyet_text=findViewById(R.id.cinsiyet_text);
        bio_text=findViewById(R.id.bio_text);
        eyeSection=findViewById(R.id.goz_alani);
        hairSection=findViewById(R.id.sac_alani);
        bodySection=findViewById(R.id.vucut_alani);
        maritalSection=findViewById(R.id.medeni_alani);
        heightSection=findViewById(R.id.boy_alani);
        weightSection=findViewById(R.id.kilo_alani);
        birthDateSection=findViewById(R.id.tarih_alani);
        nameSection=findViewById(R.id.isim_alani);
        genderSection=findViewById(R.id.cinsiyet_alani);
        bioSection=findViewById(R.id.bio_alani);
        whatsappSection=findViewById(R.id.wp_alani);
        instagramSection=findViewById(R.id.insta_alani);
        ulke_listesi = new ArrayList<>();
        heartAnimation=findViewById(R.id.kalp);
        ImageView geri = findViewById(R.id.geri);

        // The on-screen back arrow calls onBackPressed, so it acts the same as the system back
        // key.
        geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Geri tuşuna basıldığında yapılacak işlemler burada.
                onBackPressed();
            }
        });
        eyeBlackButton = findViewById(R.id.goz_siyah_btn);
        eyeBrownButton = findViewById(R.id.goz_kahverengi_btn);
        eyeHazelButton = findViewById(R.id.goz_ela_btn);
        eyeGreenButton = findViewById(R.id.goz_yesil_btn);
        goz_mavi_btn = findViewById(R.id.goz_mavi_btn);

        // Every option listener gets this activity, which lets it reach the fields and getters of
        // this class.
        eyeBlackButton.setOnClickListener(new DuzenleBlackEyeClick(this));
        eyeBrownButton.setOnClickListener(new DuzenleBrownEyeClick(this));
        eyeHazelButton.setOnClickListener(new DuzenleHazelEyeClick(this));
        eyeGreenButton.setOnClickListener(new DuzenleGreenEyeClick(this));
        goz_mavi_btn.setOnClickListener(new DuzenleBlueEyeClick(this));

        hairBlackButton = findViewById(R.id.sac_siyah_btn);
        hairBrownButton = findViewById(R.id.sac_kahverengi_btn);
        hairBlondButton = findViewById(R.id.sac_sari_btn);
        hairRedButton = findViewById(R.id.sac_kizil_btn);
        hairWhiteButton = findViewById(R.id.sac_beyaz_btn);
        hairChestnutButton = findViewById(R.id.sac_kumral_btn);

        hairBlackButton.setOnClickListener(new DuzenleBlackHairClick(this));
        hairBrownButton.setOnClickListener(new DuzenleBrownHairClick(this));
        hairBlondButton.setOnClickListener(new DuzenleBlondHairClick(this));
        hairRedButton.setOnClickListener(new DuzenleRedHairClick(this));
        hairWhiteButton.setOnClickListener(new DuzenleWhiteHairClick(this));
        hairChestnutButton.setOnClickListener(new DuzenleChestnutHairClick(this));

        bodySlimButton = findViewById(R.id.vucut_zayif_btn);
        bodyNormalButton = findViewById(R.id.vucut_normal_btn);
        bodyAthleticButton = findViewById(R.id.vucut_atletik_btn);
        bodyPearButton = findViewById(R.id.vucut_balik_btn);
        bodyHeavyButton = findViewById(R.id.vucut_kilo_btn);

        bodySlimButton.setOnClickListener(new SetZayifTypeClick(this));
        bodyNormalButton.setOnClickListener(new SetNormalTypeClick(this));
        bodyAthleticButton.setOnClickListener(new SetAtletikTypeClick(this));
        bodyPearButton.setOnClickListener(new SetBalikEtliTypeClick(this));
        bodyHeavyButton.setOnClickListener(new SetKiloluTypeClick(this));

        medeni_evli_btn = findViewById(R.id.medeni_evli_btn);
        medeni_bekar_btn = findViewById(R.id.medeni_bekar_btn);
        medeni_dul_btn = findViewById(R.id.medeni_dul_btn);

        medeni_evli_btn.setOnClickListener(new EvliOptionClick(this));
        medeni_bekar_btn.setOnClickListener(new BekarOptionClick(this));
        medeni_dul_btn.setOnClickListener(new DulOptionClick(this));

        boy_btn = findViewById(R.id.boy_btn);
        boy_txt = findViewById(R.id.boy_txt);

        // Apply buttons are wired only after their EditText is bound, so the listener finds a
        // non-null input.
        boy_btn.setOnClickListener(new HeightApplyClickListener(this));

        kilo_btn = findViewById(R.id.kilo_btn);
        kilo_txt = findViewById(R.id.kilo_txt);
        kilo_btn.setOnClickListener(new WeightApplyClickListener(this));

        //resim***********************************************************************

        resim1=findViewById(R.id.resim1);
        resim2=findViewById(R.id.resim2);
        resim3=findViewById(R.id.resim3);
        // Each photo slot gets its own listener, and onActivityResult relies on resimSec to tell
        // the slots apart.
        resim1.setOnClickListener(new Photo1Listener(this));
        resim2.setOnClickListener(new Photo2Listener(this));
        resim3.setOnClickListener(new Photo3Listener(this));

        isim_btn = findViewById(R.id.isim_btn);
        isim_txt    = findViewById(R.id.isim_txt);

        isim_btn.setOnClickListener(new NameApplyClickListener(this));

        tarih_txt= findViewById(R.id.tarih_txt);
        tarih_btn = findViewById(R.id.tarih_btn);
        // Tapping the date text runs DatePickerClickListener, and tarih_btn applies the value with
        // BirthDateApplyClickListener.
        tarih_txt.setOnClickListener(new DatePickerClickListener(Duzenle.this));
        tarih_btn.setOnClickListener(new BirthDateApplyClickListener(this));

        cinsiyet_kadin_btn  = findViewById(R.id.cinsiyet_kadin_btn);
        cinsiyet_erkek_btn  = findViewById(R.id.cinsiyet_erkek_btn);
        cinsiyet_kadin_btn.setOnClickListener(new FemaleClickListener(this));
        cinsiyet_erkek_btn.setOnClickListener(new MaleClickListener(this));

        bio_btn= findViewById(R.id.bio_btn);
        bio_txt= findViewById(R.id.bio_txt);
        bio_btn.setOnClickListener(new EditApplyClickListener(this));

        wp_btn= findViewById(R.id.wp_btn);
        wp_txt= findViewById(R.id.wp_txt);
        wp_btn.setOnClickListener(new WhatsappApplyClickListener(this));

        insta_btn= findViewById(R.id.insta_btn);
        insta_txt= findViewById(R.id.insta_txt);
        insta_btn.setOnClickListener(new InstagramApplyClickListener(this));

        // Tapping the dark overlay runs HideEditPanelsClickListener.
        blackPanel.setOnClickListener(new HideEditPanelsClickListener(this));
        hairLabel.setOnClickListener(new ShowHairSectionClick(this));
        eyeLabel.setOnClickListener(new ShowEyeSectionClick(this));
        bodyLabel.setOnClickListener(new ShowBodySectionClick(this));

        boy_text.setOnClickListener(new ShowHeightSectionClick(this));
        kilo_text.setOnClickListener(new ShowWeightSectionClick(this));


        medeni_text.setOnClickListener(new ShowMaritalSectionClick(this));

        dtarih_text.setOnClickListener(new ShowBirthDateSectionClick(this));

        isim_text.setOnClickListener(new ShowNameSectionClick(this));

        cinsiyet_text.setOnClickListener(new ShowGenderSectionClick(this));

        bio_text.setOnClickListener(new EditPanelShowListener(this));

        whatsapp.setOnClickListener(new ShowPanelClickListener(this));

        instagram.setOnClickListener(new ShowInstagramSectionClick(this));



       // The save icon runs DuzenleSaveClickListener with this activity, so it can read the value
       // fields above.
       kaydet.setOnClickListener(new DuzenleSaveClickListener(this));

        // The member id is read from preferences as uyeId and sent as a query parameter. It falls
        // back to 0 when no id is stored.
        String url="https://datingapp.example/api.php?param=UyeBilgileri&uyeId="+prefs.getInt("uyeId",0);
       // Prints the request URL to standard output, which on Android appears in logcat.
       System.out.println(url);
        // A GET with no body. Volley delivers the response on the main thread after onCreate
        // returns, so ProfileDataListener sees ulkebox, countryList and ulke_text already bound
        // even though they are found below this line.
        JsonObjectRequest profileRequest = new JsonObjectRequest(Request.Method.GET, url, null, new ProfileDataListener(this),new LogErrorListener());
        Volley.newRequestQueue(this).add(profileRequest);
        ulkebox = findViewById(R.id.ulkebox);
        country_close = findViewById(R.id.country_close);

        countryList = findViewById(R.id.ulke_rc);

        ulke_text = findViewById(R.id.ulke_text);

        // Tapping the country text runs CountryLoadClick, and country_close runs HideCountryClick.
        ulke_text.setOnClickListener(new CountryLoadClick(this));
        country_close.setOnClickListener(new HideCountryClick(this));

        // getString uses null as its default, so a "dil" value must already be stored when this
        // screen opens. "ar" aligns the three views to the left, and any other value aligns them
        // to the right.
        if(prefs.getString("dil",null).equals( "ar"))
        {   layoutHelper.alignToLeft(isim_text);
            layoutHelper.alignToLeft(ulke_text);
            layoutHelper.alignToLeft(kaydet);
        }
        else {
            layoutHelper.alignToRight(isim_text);
            layoutHelper.alignToRight(ulke_text);
            layoutHelper.alignToRight(kaydet);
        }

    }

    /**
     * Each static getter returns one view field of the given activity. A getter returns null if it
     * is called before that activity's onCreate has bound the view.
     */
    public static TextView getWidowedButton(Duzenle duzenle) {
        return duzenle.medeni_dul_btn;
    }

    public static TextView getMarriedButton(Duzenle duzenle) {
        return duzenle.medeni_evli_btn;
    }

    public static TextView getMaritalLabel(Duzenle duzenle) {
        return duzenle.medeni_text;
    }

    public static RoundedImageView getPhoto1(Duzenle duzenle) {
        return duzenle.resim1;
    }

    public static RoundedImageView getPhoto2(Duzenle duzenle) {
        return duzenle.resim2;
    }

    public static RoundedImageView getPhoto3(Duzenle duzenle) {
        return duzenle.resim3;
    }

    public static TextView getHairWhiteButton(Duzenle duzenle) {
        return duzenle.hairWhiteButton;
    }

    public static TextView getHairBrownButton(Duzenle duzenle) {
        return duzenle.hairBrownButton;
    }

    public static TextView getHairRedButton(Duzenle duzenle) {
        return duzenle.hairRedButton;
    }

    public static TextView getHairChestnutButton(Duzenle duzenle) {
        return duzenle.hairChestnutButton;
    }

    public static TextView getHairLabel(Duzenle duzenle) {
        return duzenle.hairLabel;
    }

    public static TextView getHairBlondButton(Duzenle duzenle) {
        return duzenle.hairBlondButton;
    }

    public static TextView getHairBlackButton(Duzenle duzenle) {
        return duzenle.hairBlackButton;
    }

    public static TextView getBirthDateText(Duzenle duzenle) {
        return duzenle.tarih_txt;
    }

    public static TextView getCountryText(Duzenle duzenle) {
        return duzenle.ulke_text;
    }

    public static TextView getBodyLabel(Duzenle duzenle) {
        return duzenle.bodyLabel;
    }

    public static TextView getBodyAthleticButton(Duzenle duzenle) {
        return duzenle.bodyAthleticButton;
    }

    public static TextView getBodyPearButton(Duzenle duzenle) {
        return duzenle.bodyPearButton;
    }

    public static TextView getBodyHeavyButton(Duzenle duzenle) {
        return duzenle.bodyHeavyButton;
    }

    public static TextView getBodyNormalButton(Duzenle duzenle) {
        return duzenle.bodyNormalButton;
    }

    public static TextView getBodySlimButton(Duzenle duzenle) {
        return duzenle.bodySlimButton;
    }

    public static TextView getWhatsappLabel(Duzenle duzenle) {
        return duzenle.whatsapp;
    }

    public static TextView getBioLabel(Duzenle duzenle) {
        return duzenle.bio_text;
    }

    public static TextView getHeightLabel(Duzenle duzenle) {
        return duzenle.boy_text;
    }

    public static EditText getHeightInput(Duzenle duzenle) {
        return duzenle.boy_txt;
    }

    public static TextView getGenderLabel(Duzenle duzenle) {
        return duzenle.cinsiyet_text;
    }

    public static TextView getMaleButton(Duzenle duzenle) {
        return duzenle.cinsiyet_erkek_btn;
    }

    public static TextView getFemaleButton(Duzenle duzenle) {
        return duzenle.cinsiyet_kadin_btn;
    }

    public static TextView getBirthDateLabel(Duzenle duzenle) {
        return duzenle.dtarih_text;
    }

    public static TextView getEyeHazelButton(Duzenle duzenle) {
        return duzenle.eyeHazelButton;
    }

    public static TextView getEyeBrownButton(Duzenle duzenle) {
        return duzenle.eyeBrownButton;
    }

    public static TextView getEyeBlueButton(Duzenle duzenle) {
        return duzenle.goz_mavi_btn;
    }

    public static TextView getEyeLabel(Duzenle duzenle) {
        return duzenle.eyeLabel;
    }

    public static TextView getEyeBlackButton(Duzenle duzenle) {
        return duzenle.eyeBlackButton;
    }

    public static TextView getEyeGreenButton(Duzenle duzenle) {
        return duzenle.eyeGreenButton;
    }

    public static TextView getInstagramLabel(Duzenle duzenle) {
        return duzenle.instagram;
    }

    public static TextView getNameLabel(Duzenle duzenle) {
        return duzenle.isim_text;
    }

    public static EditText getNameInput(Duzenle duzenle) {
        return duzenle.isim_txt;
    }

    public static TextView getWeightLabel(Duzenle duzenle) {
        return duzenle.kilo_text;
    }

    /**
     * Same pattern as the getters above. It hands the single-status button to callers outside this
     * class.
     */
    public static TextView getSingleButton(Duzenle duzenle) {
        return duzenle.medeni_bekar_btn;
    }

}
