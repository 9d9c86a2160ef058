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

import app.listeners.ErrorLogListener;
import app.listeners.EmptyErrorListener7;
import app.listeners.IdentityResultListener;
import app.listeners.IdentitySaveRequest;
import app.listeners.IdentityVerifyListener;
import app.listeners.IgnoreErrorListener2;
import app.listeners.KimlikDogrulaResponse;
import app.listeners.VerifyIdentityRequest;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;

public class KimlikDogrula extends AppCompatActivity {


    public LottieAnimationView kalp;

    public RoundedImageView iv_id_front, iv_id_reverse;
    public AppCompatButton dogrula, onayBekliyor, onaylandi;

    public EditText isim, telefon;


    public String base64Url = "";

    public String lastStatus;

    public SharedPreferences prefs;

    public int imageCount = 0;


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == RESULT_OK) {
            Uri imageUri = data.getData();
            if (imageUri != null) {
                String rand = "CropImg";
                Uri destinationUri = Uri.fromFile(new File(getCacheDir(), rand + ".jpg"));

                UCrop.of(imageUri, destinationUri)
                        .withAspectRatio(3, 4)
                        .withOptions(getUCropOptions())
                        .start(this);

            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {

            Uri resultUri = UCrop.getOutput(data);

            if (resultUri != null) {

                if (pickTarget == 1) {
                    iv_id_front.setImageURI(resultUri);
                    iv_id_front.setScaleType(ImageView.ScaleType.FIT_XY);

                } else if (pickTarget == 2) {
                    iv_id_reverse.setImageURI(resultUri);
                    iv_id_reverse.setScaleType(ImageView.ScaleType.FIT_XY);
                }

                Bitmap bitmap = null;
                try {
                    bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));

                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    String encoded = Base64.encodeToString(byteArray, Base64.NO_WRAP);

                    base64Url = encoded.replace("+", "%2B");

                    kalp.setVisibility(View.VISIBLE);

                    IdentitySaveRequest sendPhotoRequest = new IdentitySaveRequest(KimlikDogrula.this,
                            new IdentityVerifyListener(KimlikDogrula.this),
                            new IgnoreErrorListener2());

                    z2.m_2.a(KimlikDogrula.this).a(sendPhotoRequest);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

            }
        }
    }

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


    public int pickTarget = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kimlik_dogrula);

        prefs = KimlikDogrula.this.getSharedPreferences("com.brivovex.friends", Context.MODE_PRIVATE);

        kalp = findViewById(R.id.kalp);

        iv_id_front = findViewById(R.id.iv_id_front);
        iv_id_reverse = findViewById(R.id.iv_id_reverse);

        dogrula = findViewById(R.id.dogrula);
        onayBekliyor = findViewById(R.id.onay_bekliyor);
        onaylandi = findViewById(R.id.onaylandi);

        isim = findViewById(R.id.isim);
        telefon = findViewById(R.id.telefon);

        iv_id_front.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                pickTarget = 1;

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_GET_CONTENT);

                intent.setType("image/*");
                startActivityForResult(intent, 1);


            }
        });


        iv_id_reverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                pickTarget = 2;

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_GET_CONTENT);

                intent.setType("image/*");
                startActivityForResult(intent, 1);


            }
        });


        dogrula.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (isim.getText().toString().trim().length() > 0) {


                    if (telefon.getText().toString().trim().length() > 0) {

                        dogrula.setEnabled(false);
                        kalp.setVisibility(View.VISIBLE);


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

        iv_id_front.setEnabled(false);
        iv_id_reverse.setEnabled(false);


        String getDataRequestURL = "http://backend.example/api.php?param=UyeBilgileri&uyeId=" + prefs.getInt("uyeId", 0);
        System.out.println(getDataRequestURL);

        z2.g_2 Request = new z2.g_2(getDataRequestURL,
                new IdentityResultListener(KimlikDogrula.this),

                new ErrorLogListener());

        z2.m_2.a(KimlikDogrula.this).a(Request);


        if (prefs.getString("dil", null).equals("ar")) {

            isim.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            telefon.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        } else {

            isim.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            telefon.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        }


        View decorView = getWindow().getDecorView();
        // Status bar icon rengini degistirmek icin kullanilan kod.
        int uiOptions = decorView.getSystemUiVisibility();
        uiOptions ^= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);


    }

    private void sendDocs() {

        Toast.makeText(KimlikDogrula.this, "seesss", Toast.LENGTH_SHORT).show();

        kalp.setVisibility(View.VISIBLE);

        VerifyIdentityRequest Request2 = new VerifyIdentityRequest(KimlikDogrula.this,
                new KimlikDogrulaResponse(KimlikDogrula.this),
                new EmptyErrorListener7());
        z2.m_2.a(KimlikDogrula.this).a(Request2);

    }

}
