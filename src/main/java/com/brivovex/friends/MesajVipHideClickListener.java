/*
 * Closes the VIP popup that MesajBlurredImageClickListener opens: vipPopup plays hideAnimation and
 * vipModal becomes GONE when it ends.
 */
package com.brivovex.friends;

import android.view.View;
import android.view.animation.Animation;

public final class MesajVipHideClickListener implements View.OnClickListener {
    public final Mesaj mesaj;

    public MesajVipHideClickListener(Mesaj mesaj) { this.mesaj = mesaj; }

    @Override
    public void onClick(View v) {
        mesaj.vipPopup.startAnimation(mesaj.hideAnimation);
        // Replaces any listener on the shared hideAnimation, so vipModal is what its end hides.
        mesaj.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) { mesaj.vipModal.setVisibility(View.GONE); }
            @Override public void onAnimationRepeat(Animation animation) {}
        });
    }
}
