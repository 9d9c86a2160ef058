package com.brivovex.friends;

import android.view.View;
import android.view.animation.Animation;

/**
 * Does the same thing as MesajHideAnimClickListener, closing the delete popup without deleting.
 */
public final class MesajHideAnimAltClickListener implements View.OnClickListener {
    public final Mesaj mesaj;

    public MesajHideAnimAltClickListener(Mesaj mesaj) { this.mesaj = mesaj; }

    @Override
    public void onClick(View v) {
        mesaj.deletePopup.startAnimation(mesaj.hideAnimation);
        // This replaces any earlier listener on hideAnimation. deleteModal is hidden after the
        // animation.
        mesaj.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                mesaj.deleteModal.setVisibility(View.GONE);
            }
            @Override public void onAnimationRepeat(Animation animation) {}
        });
    }
}
