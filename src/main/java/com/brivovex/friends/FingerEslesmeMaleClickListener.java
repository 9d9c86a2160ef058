/*
 * Handles the male choice on the matching screen. It highlights the male button and dims the
 * female one, and sets gender to 2 with its label and corner icon. It then animates genderArea
 * away and hides blackArea when that animation ends.
 */
package com.brivovex.friends;

import android.view.View;
import android.view.animation.Animation;

public final class FingerEslesmeMaleClickListener implements View.OnClickListener {
   public final FingerEslesme activity;

   public FingerEslesmeMaleClickListener(FingerEslesme eslesme) {
      this.activity = eslesme;
   }

   @Override
   public final void onClick(View view) {
      this.activity.femaleButton.setTextColor(this.activity.getColor(R.color.acik_siyah));
      this.activity.maleButton.setTextColor(this.activity.getColor(R.color.acik_sari));
      // 2 means male here; FingerEslesmeFemaleClickListener writes 1 for female.
      this.activity.gender = 2;
      this.activity.genderText.setText(this.activity.getString(R.string.erkek));
      this.activity.cornerIcon.setImageResource(R.drawable.male);
      this.activity.genderArea.startAnimation(this.activity.hideAnimation);
      // Replaces any listener on the shared hideAnimation, so blackArea is what its end hides.
      this.activity.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
         @Override
         public final void onAnimationRepeat(Animation animation) {
         }

         @Override
         public final void onAnimationStart(Animation animation) {
         }

         @Override
         public final void onAnimationEnd(Animation animation) {
            FingerEslesmeMaleClickListener.this.activity.blackArea.setVisibility(View.GONE);
         }
      });
   }
}
