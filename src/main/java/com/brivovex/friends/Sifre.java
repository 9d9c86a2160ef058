/*
 * Lets the user set a new password. The change button checks that both fields are filled and
 * equal, then shows the heart animation and queues a PasswordChangeRequest whose reply goes to
 * PasswordChangeResponseListener. Two eye buttons switch their field between plain and hidden
 * text, each tracked by its own flag. onCreate also styles the status bar the same way Market does
 * and mirrors the layout when the saved language is "ar".
 */
package com.brivovex.friends;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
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

public class Sifre extends AppCompatActivity {
   public AppCompatButton changeButton;
   public EditText passwordInput;
   public EditText repeatPasswordInput;
   public LottieAnimationView heartAnimation;
   public ImageView exitButton;
   public SharedPreferences prefs;
   /**
    * passwordVisible and repeatVisible are 0 while their field hides its text and 1 while it shows
    * it; the constructor sets both to 0, which the toggles read as hidden.
    */
   public int passwordVisible;
   public int repeatVisible;
   public ImageView showPasswordButton;
   public ImageView showRepeatPasswordButton;
   /**
    * Used only in onCreate to move the exit and eye icons to the left or right edge.
    */
   public LayoutRuleHelper directionHelper = new LayoutRuleHelper();

   public Sifre() {
      super();
      this.passwordVisible = 0;
      this.repeatVisible = 0;
   }

   // Clears FLAG_TRANSLUCENT_STATUS from the activity's window.
   public static void clearTranslucentStatus(Activity activity) {
      Window window = activity.getWindow();
      WindowManager.LayoutParams attributes = window.getAttributes();
      attributes.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
      window.setAttributes(attributes);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_sifre);
      this.prefs = this.getSharedPreferences("com.brivovex.friends", MODE_PRIVATE);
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
            // Emptiness is checked first, so two empty fields give the sifre_uyari toast rather
            // than the mismatch one.
            if (Sifre.this.passwordInput.getText().toString().length() > 0
                    && Sifre.this.repeatPasswordInput.getText().toString().length() > 0) {
               // The comparison is exact and counts spaces and case; e.g. "abc" and "abc " count
               // as different and show the mismatch toast.
               if (Sifre.this.passwordInput.getText().toString().equals(Sifre.this.repeatPasswordInput.getText().toString())) {
                  Sifre sifre = Sifre.this;
                  // The heart animation is made visible before the request is queued; nothing in
                  // this class hides it again.
                  sifre.heartAnimation.setVisibility(View.VISIBLE);
                  PasswordChangeRequest request = new PasswordChangeRequest(sifre, new PasswordChangeResponseListener(sifre), new SilentErrorListener());
                  // A fresh request queue is created on every valid click.
                  Volley.newRequestQueue(sifre).add(request);
               } else {
                  Toast
                  .makeText(Sifre.this, Sifre.this.getString(R.string.sifreler_uyusmuyor), Toast.LENGTH_SHORT).show();
               }
            } else {
               Toast
               .makeText(Sifre.this, Sifre.this.getString(R.string.sifre_uyari), Toast.LENGTH_SHORT).show();
            }
         }
      });
      this.exitButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Sifre.this.onBackPressed();
         }
      });
      // Toggles between visible text and hidden password input.
      this.showPasswordButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Sifre sifre = Sifre.this;
            // Plain TYPE_CLASS_TEXT shows the characters; adding TYPE_TEXT_VARIATION_PASSWORD
            // hides them again.
            if (sifre.passwordVisible == 0) {
               sifre.passwordVisible = 1;
               sifre.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
               sifre.passwordVisible = 0;
               sifre.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
         }
      });
      this.showRepeatPasswordButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Sifre sifre = Sifre.this;
            // Same toggle for the repeat field, with its own flag so the two fields switch
            // independently.
            if (sifre.repeatVisible == 0) {
               sifre.repeatVisible = 1;
               sifre.repeatPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
               sifre.repeatVisible = 0;
               sifre.repeatPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
         }
      });
      // Same status bar setup as Market: content under the bar, translucent flag cleared so the
      // color takes effect, then a transparent color and the light-bar flag toggled on.
      this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      clearTranslucentStatus(this);
      this.getWindow().setStatusBarColor(Color.TRANSPARENT);
      // Toggles the light status bar flag.
      int visibility = this.getWindow().getDecorView().getSystemUiVisibility() ^ View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
      this.getWindow().getDecorView().setSystemUiVisibility(visibility);
      ImageView border = (ImageView) this.findViewById(R.id.border);
      // Mirrors the layout for Arabic.
      if ("ar".equals(this.prefs.getString("dil", null))) {
         // Flipping the border with scale -1 mirrors it, the icons move to the left and the text
         // is right-aligned.
         border.setScaleX(-1.0F);
         this.directionHelper.alignToLeft(this.exitButton);
         this.directionHelper.alignToLeft(this.showPasswordButton);
         this.directionHelper.alignToLeft(this.showRepeatPasswordButton);
         this.passwordInput.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
         this.repeatPasswordInput.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
      } else {
         // Any other saved language, or none, takes this branch, which sets the unmirrored scale
         // and right-side icons explicitly.
         border.setScaleX(1.0F);
         this.directionHelper.alignToRight(this.exitButton);
         this.directionHelper.alignToRight(this.showPasswordButton);
         this.directionHelper.alignToRight(this.showRepeatPasswordButton);
         this.passwordInput.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
         this.repeatPasswordInput.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
      }
   }
}
