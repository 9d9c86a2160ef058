/*
 * Handles the VIP button on a UyeDetay screen by animating vipPopup out with hideAnimation, hiding
 * vipModalContent at the animation's end, and opening the Vip activity.
 */
package com.brivovex.friends;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

public final class UyeDetayVipClickListener implements View.OnClickListener {
    public final UyeDetay uyeDetay;

    public UyeDetayVipClickListener(UyeDetay uyeDetay) { this.uyeDetay = uyeDetay; }

    @Override
    public void onClick(View v) {
        uyeDetay.vipPopup.startAnimation(uyeDetay.hideAnimation);
        uyeDetay.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) { uyeDetay.vipModalContent.setVisibility(View.GONE); }
            @Override public void onAnimationRepeat(Animation animation) {}
        });
        // This is started in the same click rather than in onAnimationEnd, so navigation happens
        // even if the hide animation never finishes.
        uyeDetay.startActivity(new Intent(uyeDetay, Vip.class));
    }
}
