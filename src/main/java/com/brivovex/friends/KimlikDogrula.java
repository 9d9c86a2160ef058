/*
 * Runs an identity-document screen. onCreate requests member data for the stored uyeId and passes
 * the result to IdentityResultListener. Tapping the front or reverse image records the target in
 * pickTarget and opens an image picker; the picked image goes through a 3:4 uCrop step, is shown
 * in the chosen view, stored as Base64 in imageBase64 and then sent with IdentitySaveRequest. The
 * verify button requires a name and a phone number before sendDocs sends VerifyIdentityRequest,
 * and both request classes receive this activity to read its public state.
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
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import app.listeners.LogErrorListener;
import app.listeners.SilentErrorListener;
import app.listeners.IdentityResultListener;
import app.listeners.IdentitySaveRequest;
import app.listeners.IdentityVerifyListener;
import app.listeners.KimlikDogrulaResponse;
import app.listeners.VerifyIdentityRequest;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class KimlikDogrula extends AppCompatActivity {


    public LottieAnimationView loadingAnimation;

    public RoundedImageView frontImage, reverseImage;
    public AppCompatButton verifyButton, pendingButton, approvedButton;

    public EditText nameInput, phoneInput;


    /**
     * Empty until the first crop finishes; every crop overwrites it, so the front and reverse
     * images share this one slot and only the latest is held.
     */
    public String imageBase64 = "";

    public String idCardFront;

    public SharedPreferences prefs;

    public int approvalStatus = 0;


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is used by both image views, so the picked URI is always cropped into the
        // same cache file, CropImg.jpg, and each crop replaces the last one.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Uri imageUri = data.getData();
            if (imageUri != null) {
                String cropName = "CropImg";
                Uri destinationUri = Uri.fromFile(new File(getCacheDir(), cropName + ".jpg"));

                UCrop.of(imageUri, destinationUri)
                        .withAspectRatio(3, 4)
                        .withOptions(getUCropOptions())
                        .start(this);

            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {

            Uri resultUri = UCrop.getOutput(data);

            if (resultUri != null) {

                // pickTarget decides which view shows the crop; with 0 neither view changes, but
                // the image is still encoded and uploaded.
                if (pickTarget == 1) {
                    frontImage.setImageURI(resultUri);
                    frontImage.setScaleType(ImageView.ScaleType.FIT_XY);

                } else if (pickTarget == 2) {
                    reverseImage.setImageURI(resultUri);
                    reverseImage.setScaleType(ImageView.ScaleType.FIT_XY);
                }

                Bitmap bitmap = null;
                // Try-with-resources closes the stream even when reading fails; an IOException
                // skips the upload and only prints the stack trace.
                try (InputStream inputStream = getContentResolver().openInputStream(resultUri)) {
                    bitmap = BitmapFactory.decodeStream(inputStream);

                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

                    // Re-encodes the cropped file at JPEG quality 100, on top of the quality of 70
                    // that uCrop used when it wrote the file.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    String encoded = Base64.encodeToString(byteArray, Base64.NO_WRAP);

                    // NO_WRAP keeps the Base64 on one line. Replacing '+' with %2B stops a
                    // form-encoded body from turning plus signs into spaces, so "ab+c" is stored
                    // as "ab%2Bc".
                    imageBase64 = encoded.replace("+", "%2B");

                    loadingAnimation.setVisibility(View.VISIBLE);

                    // The request gets the activity rather than the string, so imageBase64 must be
                    // assigned before this line.
                    IdentitySaveRequest sendPhotoRequest = new IdentitySaveRequest(KimlikDogrula.this,
                            new IdentityVerifyListener(KimlikDogrula.this),
                            new SilentErrorListener());

                    Volley.newRequestQueue(KimlikDogrula.this).add(sendPhotoRequest);

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Sets the crop file's JPEG quality to 70, keeps the bottom controls, and lets freestyle
     * cropping resize the frame away from the 3:4 ratio. The toolbar and status bar use the app's
     * icon colour.
     */
    private UCrop.Options getUCropOptions() {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionQuality(70);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);

        options.setStatusBarColor(getColor(R.color.icon_rengi));
        options.setToolbarColor(getColor(R.color.icon_rengi));
        options.setToolbarTitle(getString(R.string.resim_duzenle));
        return options;
    }


    /**
     * Set to 1 for the front and 2 for the reverse image just before the picker opens; it must
     * still hold that value when the crop result arrives.
     */
    public int pickTarget = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kimlik_dogrula);

        prefs = KimlikDogrula.this.getSharedPreferences("com.brivovex.friends", Context.MODE_PRIVATE);

        loadingAnimation = findViewById(R.id.kalp);

        frontImage = findViewById(R.id.iv_id_front);
        reverseImage = findViewById(R.id.iv_id_reverse);

        verifyButton = findViewById(R.id.dogrula);
        pendingButton = findViewById(R.id.onay_bekliyor);
        approvedButton = findViewById(R.id.onaylandi);

        nameInput = findViewById(R.id.isim);
        phoneInput = findViewById(R.id.telefon);

        // Both views open the same picker with code 1; only the pickTarget value set here tells
        // the two apart later.
        frontImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                pickTarget = 1;

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_GET_CONTENT);

                intent.setType("image/*");
                startActivityForResult(intent, 1);


            }
        });


        reverseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                pickTarget = 2;

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_GET_CONTENT);

                intent.setType("image/*");
                startActivityForResult(intent, 1);


            }
        });


        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Trimmed lengths mean whitespace-only input counts as empty; the name is checked
                // before the phone, so only one message appears at a time.
                if (nameInput.getText().toString().trim().length() > 0) {


                    if (phoneInput.getText().toString().trim().length() > 0) {

                        // Disabling the button stops a second submission while the first is
                        // pending; nothing in this class turns it back on.
                        verifyButton.setEnabled(false);
                        loadingAnimation.setVisibility(View.VISIBLE);


                        KimlikDogrula.this.sendDocs();

                    } else {
                        Toast.makeText(KimlikDogrula.this, getString(R.string.telefon_gir), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(KimlikDogrula.this, getString(R.string.isim_giriniz), Toast.LENGTH_SHORT).show();
                }


            }
        });


        ImageView geri = findViewById(R.id.geri);

        geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The image views start disabled, so taps do nothing until they are enabled again.
        frontImage.setEnabled(false);
        reverseImage.setEnabled(false);


        // With no stored uyeId the default 0 is sent as the id.
        String profileUrl = "https://backend.example/api.php?param=UyeBilgileri&uyeId=" + prefs.getInt("uyeId", 0);
        System.out.println(profileUrl);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, profileUrl, null,
                new IdentityResultListener(KimlikDogrula.this),

                new LogErrorListener());

        Volley.newRequestQueue(KimlikDogrula.this).add(request);


        // As on the sign-up screen, a stored "dil" value is required here, since the null default
        // would make equals throw.
        if (prefs.getString("dil", null).equals("ar")) {

            nameInput.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            phoneInput.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        } else {

            nameInput.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            phoneInput.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        }


        View decorView = getWindow().getDecorView();
        // Status bar icon rengini degistirmek icin kullanilan kod.
        int uiOptions = decorView.getSystemUiVisibility();
        // XOR flips only the light-status-bar bit and keeps the other flags read from the decor
        // view.
        uiOptions ^= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);


    }

    /**
     * Shows the loading animation and sends VerifyIdentityRequest, which reads what it needs from
     * the activity handed to it; the click handler has already checked both inputs.
     */
    private void sendDocs() {

        Toast.makeText(KimlikDogrula.this, "seesss", Toast.LENGTH_SHORT).show();

        loadingAnimation.setVisibility(View.VISIBLE);

        VerifyIdentityRequest verifyRequest = new VerifyIdentityRequest(KimlikDogrula.this,
                new KimlikDogrulaResponse(KimlikDogrula.this),
                new SilentErrorListener());
        Volley.newRequestQueue(KimlikDogrula.this).add(verifyRequest);

    }

}
