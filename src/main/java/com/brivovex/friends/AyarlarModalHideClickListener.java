/*
 * Click handler on the Ayarlar settings screen that plays the yukari_giris animation on
 * modal_popup and sets modal_container to GONE only when that animation ends.
 */
package com.brivovex.friends;

import android.view.View;
import android.view.animation.Animation;

public final class AyarlarModalHideClickListener implements View.OnClickListener {
    public final Ayarlar ayarlar;

    public AyarlarModalHideClickListener(Ayarlar ayarlar) {
        this.ayarlar = ayarlar;
    }

    @Override
    public final void onClick(View view) {

        ayarlar.modal_popup.startAnimation(ayarlar.yukari_giris);
        // The listener is attached after startAnimation but before the animation runs, so its end
        // callback still fires. It replaces any listener set earlier on the shared yukari_giris.
        ayarlar.yukari_giris.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationStart(Animation animation) {

            }

            @Override
            public final void onAnimationEnd(Animation animation) {
                // The container stays visible during the animation, so the popup can be seen
                // sliding away.
                ayarlar.modal_container.setVisibility(View.GONE);
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
