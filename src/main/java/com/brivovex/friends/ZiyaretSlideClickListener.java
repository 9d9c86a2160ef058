package com.brivovex.friends;

import android.view.View;
import android.view.animation.Animation;

/**
 * Slides the VIP popup out; vipModal stays visible until hideAnim finishes, then goes GONE.
 */
public final class ZiyaretSlideClickListener implements View.OnClickListener {
   public final Ziyaretler ziyaretScreen;

   public ZiyaretSlideClickListener(Ziyaretler ziyaretler) {
      this.ziyaretScreen = ziyaretler;
   }

   @Override
   public final void onClick(View view) {
      this.ziyaretScreen.vipPopup.startAnimation(this.ziyaretScreen.hideAnim);
      // hideAnim is shared within Ziyaretler; setting this listener replaces any earlier one on
      // it.
      this.ziyaretScreen.hideAnim.setAnimationListener(new Animation.AnimationListener() {
         @Override
         public final void onAnimationRepeat(Animation animation) {
         }

         @Override
         public final void onAnimationStart(Animation animation) {
         }

         @Override
         public final void onAnimationEnd(Animation animation) {
            ZiyaretSlideClickListener.this.ziyaretScreen.vipModal.setVisibility(8);
         }
      });
   }
}
