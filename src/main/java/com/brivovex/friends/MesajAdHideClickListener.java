/*
 * Closes the ad popup of the chat screen: adPopup plays hideAnimation, and adModal becomes GONE
 * only when that animation ends.
 */
package com.brivovex.friends;

import android.view.View;
import android.view.animation.Animation;

public final class MesajAdHideClickListener implements View.OnClickListener {
    public final Mesaj mesaj;

    public MesajAdHideClickListener(Mesaj mesaj) { this.mesaj = mesaj; }

    @Override
    public void onClick(View v) {
        mesaj.adPopup.startAnimation(mesaj.hideAnimation);
        // hideAnimation is shared by the chat screen's popups, so this listener replaces the one
        // set by the previous close.
        mesaj.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                mesaj.adModal.setVisibility(View.GONE);
            }
            @Override public void onAnimationRepeat(Animation animation) {}
        });
    }
}
