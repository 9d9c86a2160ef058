/*
 * On a click, plays the yukari_giris animation on the VIP popup and hides the VIP modal content
 * when it ends. It also opens the Vip screen using the given Bildirimler screen as context.
 */
package com.brivovex.friends;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

public final class BildirimlerVipListener implements View.OnClickListener {
    public final Bildirimler bildirimler;

    public BildirimlerVipListener(Bildirimler bildirimler) {
        this.bildirimler = bildirimler;
    }

    @Override
    public final void onClick(View view) {
        bildirimler.vipModalPopup.startAnimation(bildirimler.yukari_giris);
        bildirimler.yukari_giris.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationStart(Animation animation) {

            }

            @Override
            public final void onAnimationEnd(Animation animation) {
                bildirimler.vipModalContent.setVisibility(View.GONE);
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {

            }
        });

        // The Vip screen starts straight away, without waiting for the closing animation to
        // finish.
        bildirimler.startActivity(new Intent(bildirimler, Vip.class));
    }
}
