/*
 * Swaps the report popup for the delete confirmation. deleteModal appears and deletePopup plays
 * showAnimation while reportPopup plays hideAnimation, and reportModal is set GONE when the hide
 * ends.
 */
package com.brivovex.friends;

import android.view.View;
import android.view.animation.Animation;

public final class MesajClearChatClickListener implements View.OnClickListener {
   public final Mesaj mesajScreen;

   public MesajClearChatClickListener(Mesaj mesaj) {
      this.mesajScreen = mesaj;
   }

   @Override
   public final void onClick(View view) {
      // Both popups animate at the same time.
      this.mesajScreen.deleteModal.setVisibility(View.VISIBLE);
      this.mesajScreen.deletePopup.startAnimation(this.mesajScreen.showAnimation);
      this.mesajScreen.reportPopup.startAnimation(this.mesajScreen.hideAnimation);
      // Replaces any listener on the shared hideAnimation; only reportModal is hidden, and
      // deleteModal stays open.
      this.mesajScreen.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
         @Override
         public final void onAnimationEnd(Animation animation) {
            MesajClearChatClickListener.this.mesajScreen.reportModal.setVisibility(View.GONE);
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
