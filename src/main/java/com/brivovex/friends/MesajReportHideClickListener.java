/*
 * Click handler that closes the report dialog on the Mesaj screen: the popup plays hideAnimation,
 * and the surrounding modal is hidden only once that animation ends.
 */
package com.brivovex.friends;

import android.view.View;
import android.view.animation.Animation;

public final class MesajReportHideClickListener implements View.OnClickListener {
   public final Mesaj mesajScreen;

   public MesajReportHideClickListener(Mesaj mesaj) {
      this.mesajScreen = mesaj;
   }

   @Override
   public final void onClick(View view) {
      this.mesajScreen.reportPopup.startAnimation(this.mesajScreen.hideAnimation);
      // An Animation keeps a single listener, so this replaces whatever listener was set earlier
      // on the shared hideAnimation.
      this.mesajScreen.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
         @Override
         public final void onAnimationEnd(Animation animation) {
            MesajReportHideClickListener.this.mesajScreen.reportModal.setVisibility(View.GONE);
         }

         @Override
         public final void onAnimationRepeat(Animation animation) {
         }

         @Override
         public final void onAnimationStart(Animation animation) {
         }
      });
   }
}
