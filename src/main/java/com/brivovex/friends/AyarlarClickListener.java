package com.brivovex.friends;

import android.view.View;
import android.view.animation.Animation;

public final class AyarlarClickListener implements View.OnClickListener {
    public final Ayarlar ayarlar;

    public AyarlarClickListener(Ayarlar ayarlar) {
        this.ayarlar = ayarlar;
    }

    @Override
    public final void onClick(View view) {

        ayarlar.modalPopup.startAnimation(ayarlar.hideAnimation);
        ayarlar.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationStart(Animation animation) {

            }

            @Override
            public final void onAnimationEnd(Animation animation) {
                ayarlar.modalContent.setVisibility(View.GONE);
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
