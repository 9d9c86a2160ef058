package com.brivovex.friends;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import app.listeners.SilentErrorListener;
import app.listeners.LayoutRuleHelper;
import app.listeners.PasswordChangeRequest;
import app.listeners.PasswordChangeResponseListener;

import com.airbnb.lottie.LottieAnimationView;

import com.android.volley.toolbox.Volley;

/**
 * Both fields must be non-empty and equal before a PasswordChangeRequest is queued.
 */
public class Sifre extends AppCompatActivity {
   public AppCompatButton changeButton;
   public EditText passwordInput;
   public EditText repeatPasswordInput;
   public LottieAnimationView heartAnimation;
   public ImageView exitButton;
   public SharedPreferences prefs;
   public int passwordVisible;
   public int repeatVisible;
   public ImageView showPasswordButton;
   public ImageView showRepeatPasswordButton;
   public LayoutRuleHelper directionHelper = new LayoutRuleHelper();

   public Sifre() {
      super();
      // Both flags start at 0, meaning hidden. They track taps only, not the field's actual input
      // type.
      this.passwordVisible = 0;
      this.repeatVisible = 0;
   }

   // Clears FLAG_TRANSLUCENT_STATUS from the activity's window.
   public static void clearTranslucentStatus(Activity activity) {
      Window window = activity.getWindow();
      WindowManager.LayoutParams attributes = window.getAttributes();
      // -67108865 is ~0x04000000, so only FLAG_TRANSLUCENT_STATUS is cleared and other window
      // flags stay.
      attributes.flags &= -67108865;
      window.setAttributes(attributes);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_sifre);
      this.prefs = this.getSharedPreferences("com.brivovex.friends", 0);
      this.changeButton = (AppCompatButton) this.findViewById(R.id.degistir);
      this.passwordInput = (EditText) this.findViewById(R.id.yenisifre);
      this.repeatPasswordInput = (EditText) this.findViewById(R.id.sifre_tekrar);
      this.heartAnimation = (LottieAnimationView) this.findViewById(R.id.kalp);
      this.exitButton = (ImageView) this.findViewById(R.id.cikis);
      RelativeLayout passwordBox = (RelativeLayout) this.findViewById(R.id.sifre_box);
      RelativeLayout repeatPasswordBox = (RelativeLayout) this.findViewById(R.id.sifre_box_n);
      ImageView passwordIcon = (ImageView) this.findViewById(R.id.sifre_icon);
      ImageView repeatPasswordIcon = (ImageView) this.findViewById(R.id.sifre_icon_n);
      this.showPasswordButton = (ImageView) this.findViewById(R.id.goz_btn);
      this.showRepeatPasswordButton = (ImageView) this.findViewById(R.id.goz_btn_n);
      this.changeButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // Emptiness is checked first, so two empty fields show the sifre_uyari warning rather
            // than a mismatch.
            if (Sifre.this.passwordInput.getText().toString().length() > 0
                    && Sifre.this.repeatPasswordInput.getText().toString().length() > 0) {
               // Exact comparison with no trimming, so a trailing space in one field makes them
               // differ.
               if (Sifre.this.passwordInput.getText().toString().equals(Sifre.this.repeatPasswordInput.getText().toString())) {
                  Sifre sifre = Sifre.this;
                  // 0 is View.VISIBLE.
                  sifre.heartAnimation.setVisibility(0);
                  PasswordChangeRequest request = new PasswordChangeRequest(sifre, new PasswordChangeResponseListener(sifre), new SilentErrorListener());
                  Volley.newRequestQueue(sifre).add(request);
               } else {
                  // Duration 0 is Toast.LENGTH_SHORT.
                  Toast
                  .makeText(Sifre.this, Sifre.this.getString(R.string.sifreler_uyusmuyor), 0).show();
               }
            } else {
               Toast
               .makeText(Sifre.this, Sifre.this.getString(R.string.sifre_uyari), 0).show();
            }
         }
      });
      this.exitButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Sifre.this.onBackPressed();
         }
      });
      // Toggles between visible text (1) and hidden password input (129).
      this.showPasswordButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Sifre sifre = Sifre.this;
            if (sifre.passwordVisible == 0) {
               sifre.passwordVisible = 1;
               // 1 is TYPE_CLASS_TEXT. 129 is 0x81, TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD
               // (0x80), which masks the characters.
               sifre.passwordInput.setInputType(1);
            } else {
               sifre.passwordVisible = 0;
               sifre.passwordInput.setInputType(129);
            }
         }
      });
      // Has its own flag, so each field's visibility toggles independently.
      this.showRepeatPasswordButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Sifre sifre = Sifre.this;
            if (sifre.repeatVisible == 0) {
               sifre.repeatVisible = 1;
               sifre.repeatPasswordInput.setInputType(1);
            } else {
               sifre.repeatVisible = 0;
               sifre.repeatPasswordInput.setInputType(129);
            }
         }
      });
      this.getWindow().getDecorView().setSystemUiVisibility(1280);
      clearTranslucentStatus(this);
      this.getWindow().setStatusBarColor(0);
      // Toggles the light status bar flag.
      int visibility = this.getWindow().getDecorView().getSystemUiVisibility() ^ 0x2000;
      // 0x500 ^ 0x2000 = 0x2500 (9472), which turns the light status bar flag on because 1280 does
      // not include it.
      this.getWindow().getDecorView().setSystemUiVisibility(visibility);
      ImageView border = (ImageView) this.findViewById(R.id.border);
      // Mirrors the layout for Arabic.
      if ("ar".equals(this.prefs.getString("dil", null))) {
         // A negative scale flips the border image horizontally for right-to-left.
         border.setScaleX(-1.0F);
         this.directionHelper.alignToLeft(this.exitButton);
         this.directionHelper.alignToLeft(this.showPasswordButton);
         this.directionHelper.alignToLeft(this.showRepeatPasswordButton);
         this.passwordInput.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
         this.repeatPasswordInput.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
      } else {
         border.setScaleX(1.0F);
         this.directionHelper.alignToRight(this.exitButton);
         this.directionHelper.alignToRight(this.showPasswordButton);
         this.directionHelper.alignToRight(this.showRepeatPasswordButton);
         this.passwordInput.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
         this.repeatPasswordInput.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
      }
   }
}
