package com.brivovex.friends;

import android.view.View;
import android.view.animation.Animation;

/**
 * Slides the ad popup out; adModal stays visible until the animation finishes, then goes GONE.
 */
public final class MesajSlideClickListener implements View.OnClickListener {
   public final Mesaj mesajScreen;

   public MesajSlideClickListener(Mesaj mesaj) {
      this.mesajScreen = mesaj;
   }

   @Override
   public final void onClick(View view) {
      this.mesajScreen.adPopup.startAnimation(this.mesajScreen.hideAnimation);
      // hideAnimation is shared by other Mesaj listeners; setting this listener replaces theirs.
      this.mesajScreen.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
         @Override
         public final void onAnimationRepeat(Animation animation) {
         }

         @Override
         public final void onAnimationStart(Animation animation) {
         }

         @Override
         public final void onAnimationEnd(Animation animation) {
            MesajSlideClickListener.this.mesajScreen.adModal.setVisibility(8);
         }
      });
   }
}
