/*
 * Handles the female choice on the matching screen. It highlights the female button and dims the
 * male one, and sets gender to 1 with its label and corner icon. It then animates genderArea away
 * and hides blackArea when that animation ends.
 */
package com.brivovex.friends;

import android.view.View;
import android.view.animation.Animation;

public final class FingerEslesmeFemaleClickListener implements View.OnClickListener {
   public final FingerEslesme activity;

   public FingerEslesmeFemaleClickListener(FingerEslesme eslesme) {
      this.activity = eslesme;
   }

   @Override
   public final void onClick(View view) {
      this.activity.femaleButton.setTextColor(this.activity.getColor(R.color.acik_sari));
      this.activity.maleButton.setTextColor(this.activity.getColor(R.color.acik_siyah));
      // 1 means female here; FingerEslesmeMaleClickListener writes 2 for male.
      this.activity.gender = 1;
      this.activity.genderText.setText(this.activity.getString(R.string.kadin));
      this.activity.cornerIcon.setImageResource(R.drawable.female);
      this.activity.genderArea.startAnimation(this.activity.hideAnimation);
      // Setting this listener replaces any other on the shared hideAnimation.
      this.activity.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
         @Override
         public final void onAnimationRepeat(Animation animation) {
         }

         @Override
         public final void onAnimationStart(Animation animation) {
         }

         @Override
         public final void onAnimationEnd(Animation animation) {
            FingerEslesmeFemaleClickListener.this.activity.blackArea.setVisibility(View.GONE);
         }
      });
   }
}
