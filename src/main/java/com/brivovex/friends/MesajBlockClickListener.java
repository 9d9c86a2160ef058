/*
 * Handles the block entry of the chat screen's report menu. The report popup animates out and
 * reportModal is hidden at the animation's end, while blockStatus picks which request goes out.
 * Replies go to BlockResponseListener or UnblockResponseListener, and failures go to
 * SilentErrorListener.
 */
package com.brivovex.friends;

import android.view.View;
import android.view.animation.Animation;

import app.listeners.SilentErrorListener;
import app.listeners.BlockResponseListener;
import app.listeners.BlockUserRequest;
import app.listeners.UnblockRequest;
import app.listeners.UnblockResponseListener;
import com.android.volley.toolbox.Volley;

/**
 * Closes the report popup and sends a block or unblock request through Volley.newRequestQueue(mesajScreen).
 */
public final class MesajBlockClickListener implements View.OnClickListener {
   /**
    * The chat screen whose popup and status the click uses; requests are also built from it.
    */
   public final Mesaj mesajScreen;

   public MesajBlockClickListener(Mesaj mesaj) {
      this.mesajScreen = mesaj;
   }

   @Override
   public final void onClick(View view) {
      this.mesajScreen.reportPopup.startAnimation(this.mesajScreen.hideAnimation);
      // Replaces any listener on the shared hideAnimation, so reportModal is what its end hides.
      this.mesajScreen.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
         @Override
         public final void onAnimationRepeat(Animation animation) {
         }

         @Override
         public final void onAnimationStart(Animation animation) {
         }

         @Override
         public final void onAnimationEnd(Animation animation) {
            MesajBlockClickListener.this.mesajScreen.reportModal.setVisibility(View.GONE);
         }
      });
      // Sent at once, not after the animation. blockStatus 0 sends BlockUserRequest; any other
      // value, negatives included, sends UnblockRequest.
      if (this.mesajScreen.blockStatus == 0) {
         // A new request queue is built for every click.
         Volley.newRequestQueue(this.mesajScreen).add(new BlockUserRequest(this.mesajScreen, new BlockResponseListener(this.mesajScreen), new SilentErrorListener()));
      } else {
         Volley.newRequestQueue(this.mesajScreen).add(new UnblockRequest(this.mesajScreen, new UnblockResponseListener(this.mesajScreen), new SilentErrorListener()));
      }

   }
}
