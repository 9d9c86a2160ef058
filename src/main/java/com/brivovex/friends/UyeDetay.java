/*
 * Shows one member's profile. onStart requests the profile as JSON through Volley and hands the
 * reply to UyeDetayProfileResponse, while ImageSlider feeds photoUrls into the carousel through
 * Picasso. The like, message and gift taps first compare the stored session mail with the
 * profile's email, so acting on one's own profile only shows a toast. Sharing is driven from the
 * permission result: PhotoDownloadTask fetches bitmapUrl in the background, stores the bitmap in
 * photo and then calls shareImage, which puts a greeting with the profile link and, when possible,
 * the photo into a chooser intent. The static accessors at the end read and write fields of a
 * given instance.
 */
package com.brivovex.friends;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.LogErrorListener;
import app.listeners.LikeRequest;
import app.listeners.LikeResponseListener;
import app.listeners.SilentErrorListener;
import app.listeners.UyeDetayProfileResponse;

import carousel.SliderImageClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import androidx.core.content.ContextCompat;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class UyeDetay extends AppCompatActivity {

    /**
     * Carousel page images, read by position in ImageSlider; onStart empties the list before every
     * profile request.
     */
    public ArrayList<String> photoUrls = new ArrayList();
    public CarouselView photoCarousel;
    public TextView nameText,ageText,countryText,aboutText,eyeText,hairText,heightText,weightText,maritalText,bodyText, kissReceivedText,phoneText, instagramText;
    /**
     * memberId starts as an empty string and the other strings as null until the setters below
     * fill them; email is what the like, message and gift taps compare with the session mail.
     */
    public String memberName, photoUrl,identityNumber, memberId ="",guestId, email, shareUserName, profileLink;
    public LinearLayout reportButton,messageBox,blockBox,giftBox, whatsappButton, instagramButton, vipPopup, onlineBox;
    public ImageView likeButton, shareButton;
    public Animation showAnimation, hideAnimation, closeAnimation, openAnimation;
    public RelativeLayout permissionBox, vipModalContent;
    public Button noButton, yesButton;
    public TextView vipModalClose, vipModalNext;
    public ImageView verifiedBadge, vipBadge;
    /**
     * vipFlag 0 makes the WhatsApp and Instagram buttons open the VIP popup; onlineFlag,
     * verifiedFlag and vipFlag are passed to Mesaj as ints.
     */
    public int likeCount = 0, verifiedFlag = 0, vipFlag = 0, onlineFlag = 0;
    /**
     * Set by PhotoDownloadTask.onPostExecute and null when the download or decoding failed.
     */
    public Bitmap photo;
    public LottieAnimationView kissAnimation;
    public SharedPreferences preferences;
    /**
     * Created with the activity and attached to the carousel in onStart.
     */
    public ImageSlider imageListener = new ImageSlider();

    /**
     * Read by PhotoDownloadTask on its background thread, so it has to hold the photo address
     * before the task is started.
     */
    public String bitmapUrl = "";

    /**
     * Returns false at the first permission that is not granted and true otherwise; a null context
     * or an empty list skips the loop, so hasPermissions(null, anything) gives true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Clears only FLAG_TRANSLUCENT_STATUS with a masked AND and keeps every other window flag; the
     * status bar colour set in onCreate has no effect while that flag is on.
     */
    public static void clearTranslucentFlag(Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(layoutParams);
    }

    /**
     * Builds a single ACTION_SEND intent that carries the greeting text, plus the photo when
     * MediaStore accepted it, and lets the user choose the receiving app.
     */
    public final void shareImage() {
        Intent intent = new Intent(Intent.ACTION_SEND);

        // StringBuffer.append writes the text "null" for a null shareUserName or profileLink.
        intent.putExtra(Intent.EXTRA_TEXT, new StringBuffer().append("Merhaba ben ").append(shareUserName).append(" benimle sohbet etmek istersen MeetApp uygulamasını telefonuna indir giriş yap ve profil linkime tıkla.\nSeni bekliyorum ♥♥...\n").append(profileLink).toString());

        // The image has to be written to MediaStore first, because EXTRA_STREAM must carry a
        // content URI, not a Bitmap. Without a photo (a failed download) only the text is shared.
        String bitmapPath = MediaStore.Images.Media.insertImage(getContentResolver(),
                photo, "title", null);
        if (bitmapPath != null) {
            Uri bitmapUri = Uri.parse(bitmapPath);

            intent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
        }
        intent.setType("image/*");

        startActivity(Intent.createChooser(intent, "Share image via..."));

    }

    /**
     * Binds views and wires the click handlers; the profile fields these handlers read (email,
     * memberName, vipFlag and the rest) are filled later, after the request made in onStart.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_uye_detay);

        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // Lets the content extend under the status bar; together with the next two steps the bar
        // becomes transparent over the page.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        clearTranslucentFlag(UyeDetay.this);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // closeAnimation is later played by onRequestPermissionsResult to take permissionBox off
        // screen.
        this.closeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.close_04);
        this.openAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.open_02);

        shareButton = this.findViewById(R.id.shared);
        permissionBox = this.findViewById(R.id.per_box2);
        noButton = this.findViewById(R.id.no2_btn);
        yesButton = this.findViewById(R.id.yes2_btn);

        // The share button and both permission-box buttons are handled by separate listener
        // classes that receive this activity.
        this.shareButton.setOnClickListener(new UyeDetayShareClickListener(this));

        this.yesButton.setOnClickListener(new UyeDetayPermissionAllowClickListener(this));

        this.noButton.setOnClickListener(new UyeDetayPermissionCloseClickListener(this));

        // This preferences file holds the "mail", "dil" and "write" keys used in this class.
        preferences = getSharedPreferences("com.brivovex.friends", Context.MODE_PRIVATE);

        this.photoCarousel = (CarouselView) findViewById(R.id.slider);

        this.nameText = (TextView)findViewById(R.id.isim);
        this.ageText = (TextView)findViewById(R.id.yas);
        this.countryText = (TextView)findViewById(R.id.ulke);
        this.aboutText = (TextView)findViewById(R.id.hakkinda);
        this.eyeText = (TextView)findViewById(R.id.goz_text);
        this.hairText = (TextView)findViewById(R.id.sac_text);
        this.heightText = (TextView)findViewById(R.id.boy_text);
        this.weightText = (TextView)findViewById(R.id.kilo_text);
        this.maritalText = (TextView)findViewById(R.id.medeni_text);
        this.bodyText = (TextView)findViewById(R.id.vucut_text);

        this.kissReceivedText = (TextView)findViewById(R.id.opucuk_aldi);
        this.verifiedBadge = (ImageView)findViewById(R.id.onay);
        this.vipBadge = (ImageView)findViewById(R.id.vip_rozet);
        this.phoneText = (TextView)findViewById(R.id.tel_txt);
        this.instagramText = (TextView)findViewById(R.id.instagram_txt);
        this.reportButton = (LinearLayout) findViewById(R.id.raporet);
        this.likeButton = (ImageView) findViewById(R.id.begen);
        this.onlineBox = (LinearLayout) findViewById(R.id.online);
        kissAnimation = (LottieAnimationView) findViewById(R.id.opucuk);
        this.blockBox = (LinearLayout)findViewById(R.id.engelle);
        this.whatsappButton = (LinearLayout)findViewById(R.id.wp_btn);
        this.instagramButton = findViewById(R.id.insta_btn);
        this.messageBox = (LinearLayout)findViewById(R.id.mesaj_box);
        this.giftBox = (LinearLayout)findViewById(R.id.hediye_box);

        // Own-profile check: the session mail from preferences equal to the loaded profile's email
        // means the user is looking at themselves.
        this.likeButton.setOnClickListener(view -> {

            String sessionMail = preferences.getString("mail", null);

            if (sessionMail.equals(email)) {

                Toast.makeText(UyeDetay.this, getString(R.string.kendine_opucuk_atamazsin), Toast.LENGTH_SHORT).show();

            } else {

                // LikeResponseListener receives the activity to act on the reply; errors go to
                // SilentErrorListener.
                LikeRequest likeRequest = new LikeRequest(UyeDetay.this, new LikeResponseListener(UyeDetay.this), new SilentErrorListener());
                Volley.newRequestQueue(UyeDetay.this).add(likeRequest);

                // Disabled as soon as the request is queued so further taps queue no more likes;
                // nothing in this class enables it again.
                likeButton.setEnabled(false);

            }

        });

        // Taps on the age text are consumed with no effect.
        this.ageText.setOnClickListener(new EmptyClickListener());

        ((ImageView)this.findViewById(R.id.geri)).setOnClickListener(view -> onBackPressed());

        // Blocking here only shows a notice and opens MainActivity; no request is sent from this
        // handler.
        this.blockBox.setOnClickListener(view -> {

            Toast.makeText(UyeDetay.this, getString(R.string.engel_uyari), Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(UyeDetay.this,MainActivity.class);
            startActivity(intent);

        });

        this.messageBox.setOnClickListener(view -> {

            String sessionMail = preferences.getString("mail", null);

            if (sessionMail.equals(email)) {

                Toast.makeText(UyeDetay.this, getString(R.string.kendine_mesaj_atamazsin), Toast.LENGTH_SHORT).show();

            } else {

                // hbox 0 opens Mesaj for a message; the gift handler sends the same keys with hbox
                // 1 and leaves out "online". "id" is always "1".
                Bundle bundle = new Bundle();
                bundle.putString("id","1");
                bundle.putString("isim",memberName);
                bundle.putString("resim",photoUrl);
                bundle.putString("kimlik",identityNumber);
                bundle.putString("misafirid",guestId);
                bundle.putInt("online",onlineFlag);
                bundle.putInt("onay",verifiedFlag);
                bundle.putInt("vip",vipFlag);
                bundle.putInt("hbox",0);

                Intent intent = new Intent(UyeDetay.this, Mesaj.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

        });

        this.giftBox.setOnClickListener(view -> {

            String sessionMail = preferences.getString("mail", null);

            if (sessionMail.equals(email)) {

                Toast.makeText(UyeDetay.this, getString(R.string.kendine_hediye_atamazsin), Toast.LENGTH_SHORT).show();

            } else {


                // Same bundle as the message tap except hbox 1 and no "online" entry.
                Bundle bundle = new Bundle();
                bundle.putString("id","1");
                bundle.putString("isim",memberName);
                bundle.putString("resim",photoUrl);
                bundle.putString("kimlik",identityNumber);
                bundle.putString("misafirid",guestId);
                bundle.putInt("onay",verifiedFlag);
                bundle.putInt("vip",vipFlag);
                bundle.putInt("hbox",1);

                Intent intent = new Intent(UyeDetay.this, Mesaj.class);
                intent.putExtras(bundle);
                startActivity(intent);

            }

        });

        showAnimation = AnimationUtils.loadAnimation(this, R.anim.goster);
        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.kapan);

        // vipModalContent is only assigned further down, but the lambda reads the field at tap
        // time, after onCreate has finished. With vipFlag 0 the VIP popup opens; any other value
        // makes the tap do nothing.
        this.whatsappButton.setOnClickListener(view -> {

            if (vipFlag == 0) {
                vipModalContent.setVisibility(View.VISIBLE);
                vipPopup.startAnimation(showAnimation);
            }

        });

        this.instagramButton.setOnClickListener(view -> {

            if (vipFlag == 0) {
                vipModalContent.setVisibility(View.VISIBLE);

                vipPopup.startAnimation(showAnimation);
            }
        });

        vipModalContent = findViewById(R.id.modal_vip_content);
        vipModalClose = findViewById(R.id.modal_vip_close);
        vipModalNext = findViewById(R.id.modal_vip_next);
        vipPopup = findViewById(R.id.modal_vip_popup);

        // Tapping the backdrop or the close text hides the modal; the next text uses
        // UyeDetayVipClickListener instead.
        vipModalContent.setOnClickListener(new UyeDetayVipHideClickListener(this));

        vipModalClose.setOnClickListener(new UyeDetayVipHideClickListener(this));

        vipModalNext.setOnClickListener(new UyeDetayVipClickListener(this));

        // Reporting only shows a notice; no request is sent from this handler.
        this.reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(UyeDetay.this, getString(R.string.sikayet_uyari), Toast.LENGTH_SHORT).show();
            }
        });

        String gecerliDil = preferences.getString("dil", null);
        gecerliDil.equals("ar");

    }

    /**
     * Only request code 112 is handled here; other codes go to the superclass. An empty
     * grantResults, as on a cancelled dialog, counts as denied. Both branches start the download,
     * so the share goes ahead whatever the answer.
     */
    @Override
    public final void onRequestPermissionsResult(
            final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {

        if (requestCode == 112) {

            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                this.permissionBox.startAnimation(this.closeAnimation);

                // Hiding the box in onAnimationEnd lets the close animation play out; setting GONE
                // right away would cut it off.
                this.closeAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        permissionBox.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                });

                // "write" records the answer: 1 when granted, 0 in the denied branch below.
                this.preferences.edit().putInt("write", 1).apply();

                // The photo is shared once its download has finished (onPostExecute).
                new PhotoDownloadTask().execute();


            } else {

                this.preferences.edit().putInt("write", 0).apply();

                new PhotoDownloadTask().execute();

            }

        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    /**
     * Downloads bitmapUrl off the main thread, then shares it.
     */
    public final class PhotoDownloadTask extends AsyncTask {

        @Override
        public final Object doInBackground(Object[] params) {
            Bitmap bitmap = null;
            try {
                URL url = new URL(bitmapUrl);
                HttpURLConnection connection = (HttpURLConnection)url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream inputStream = connection.getInputStream();
                bitmap = BitmapFactory.decodeStream(inputStream);
            }
            catch (IOException e) {}

            return bitmap;
        }

        @Override
        public final void onPostExecute(Object bmp) {
            photo = (Bitmap) bmp;
            shareImage();
        }
    }

    /**
     * Runs on every return to the screen, so the profile is fetched again each time and the photo
     * list is rebuilt from scratch.
     */
    @Override
    public final void onStart() {

        super.onStart();

        this.photoUrls.clear();

        // getExtras() must hold a "uyeid" entry; the id and the session mail are URI-encoded
        // before they go into the query.
        String uyeId = getIntent().getExtras().getString("uyeid");
        String url = "https://meetapp.example/api.php?param=UyeDetay&uye_id=" + Uri.encode(uyeId) + "&mail=" + Uri.encode(this.preferences.getString("mail", null)) + "&z=1&app_id=" + getString(R.string.app_id);
        Log.d("Hnay", url);

        // UyeDetayProfileResponse gets the activity to fill in; failures are only logged by
        // LogErrorListener.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new UyeDetayProfileResponse(this), new LogErrorListener());
        Volley.newRequestQueue(this).add(request);

        this.photoCarousel.setImageListener(this.imageListener);
        this.photoCarousel.setImageClickListener(new SliderImageClickListener());
    }

    public final class ImageSlider implements ImageListener {

        @Override
        public final void setImageForPosition(int position, ImageView imageView) {
            RequestCreator imageRequest = Picasso.get().load(photoUrls.get(position));
            imageRequest.fit();
            imageRequest.centerCrop();
            imageRequest.noFade();
            imageRequest.purgeable();
            imageRequest.into(imageView, null);
        }
    }

    /*
     ******* ACCESSOR METHODS ********
     */

    public static TextView getAgeText(UyeDetay instance) {
        return instance.ageText;
    }

    /**
     * These static helpers read or write one field of the given instance; the setters only store
     * the value and update no view.
     */
    public static void setGuestId(UyeDetay instance, String id) {
        instance.guestId = id;
    }

    public static void setMemberName(UyeDetay instance, String memberName) {
        instance.memberName = memberName;
    }

    public static void setIdentityNumber(UyeDetay instance, String identityNumber) {
        instance.identityNumber = identityNumber;
    }

    public static void setEmail(UyeDetay instance, String email) {
        instance.email = email;
    }

    public static void setPhotoUrl(UyeDetay instance, String url) {
        instance.photoUrl = url;
    }

    public static void setMemberId(UyeDetay instance, String memberId) {
        instance.memberId = memberId;
    }

    public static TextView getHeightText(UyeDetay instance) {
        return instance.heightText;
    }

    public static String getMemberName(UyeDetay instance) {
        return instance.memberName;
    }

    public static String getEmail(UyeDetay instance) {
        return instance.email;
    }

    public static TextView getEyeText(UyeDetay instance) {
        return instance.eyeText;
    }

    public static TextView getAboutText(UyeDetay instance) {
        return instance.aboutText;
    }

    public static ArrayList getPhotoUrls(UyeDetay instance) {
        return instance.photoUrls;
    }

    public static TextView getInstagramText(UyeDetay instance) {
        return instance.instagramText;
    }

    public static TextView getNameText(UyeDetay instance) {
        return instance.nameText;
    }

    public static TextView getWeightText(UyeDetay instance) {
        return instance.weightText;
    }

    public static TextView getMaritalText(UyeDetay instance) {
        return instance.maritalText;
    }

    public static ImageView getVerifiedBadge(UyeDetay instance) {
        return instance.verifiedBadge;
    }

    public static TextView getKissReceivedText(UyeDetay instance) {
        return instance.kissReceivedText;
    }

    public static TextView getHairText(UyeDetay instance) {
        return instance.hairText;
    }

    public static TextView getPhoneText(UyeDetay instance) {
        return instance.phoneText;
    }

    public static TextView getCountryText(UyeDetay instance) {
        return instance.countryText;
    }

    public static String getMemberId(UyeDetay instance) {
        return instance.memberId;
    }

    public static ImageView getVipBadge(UyeDetay instance) {
        return instance.vipBadge;
    }

    public static TextView getBodyText(UyeDetay instance) {
        return instance.bodyText;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }
}
