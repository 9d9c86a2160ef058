package com.brivovex.friends;

import android.view.View;
import android.view.animation.Animation;

/**
 * Does the same thing as EslesmeHideClickListener, closing the match modal.
 */
public final class EslesmeHideAltClickListener implements View.OnClickListener {
    public final Eslesme eslesme;

    public EslesmeHideAltClickListener(Eslesme eslesme) { this.eslesme = eslesme; }

    @Override
    public void onClick(View v) {
        eslesme.modalPopup.startAnimation(eslesme.hideAnimation);
        // This replaces any earlier listener on hideAnimation. modalContent is hidden only after
        // the animation ends.
        eslesme.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) { eslesme.modalContent.setVisibility(View.GONE); }
            @Override public void onAnimationRepeat(Animation animation) {}
        });
    }
}
