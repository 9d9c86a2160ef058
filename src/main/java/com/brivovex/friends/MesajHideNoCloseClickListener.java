package com.brivovex.friends;

import android.view.View;
import android.view.animation.Animation;

/**
 * Closes the VIP popup without opening the Vip screen.
 */
public final class MesajHideNoCloseClickListener implements View.OnClickListener {
    public final Mesaj mesaj;

    public MesajHideNoCloseClickListener(Mesaj mesaj) { this.mesaj = mesaj; }

    @Override
    public void onClick(View v) {
        mesaj.vipPopup.startAnimation(mesaj.hideAnimation);
        // This replaces any earlier listener on hideAnimation. vipModal is hidden only when the
        // animation finishes.
        mesaj.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                mesaj.vipModal.setVisibility(View.GONE);
            }
            @Override public void onAnimationRepeat(Animation animation) {}
        });
    }
}
