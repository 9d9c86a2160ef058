/*
 * Dismisses the VIP popup on the member detail screen. It plays the screen's shared hide animation
 * on the popup and hides the VIP modal content only when that animation ends, so the popup slides
 * away before the content disappears.
 */
package com.brivovex.friends;

import android.view.View;
import android.view.animation.Animation;

public final class UyeDetayVipHideClickListener implements View.OnClickListener {
    public final UyeDetay profile;

    @Override
    public final void onClick(View view) {
        profile.vipPopup.startAnimation(profile.hideAnimation);
        // This replaces any earlier listener on the shared hideAnimation. The end callback comes
        // only after the animation has run, so setting the listener right after starting it still
        // catches the end.
        this.profile.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                UyeDetayVipHideClickListener.this.profile.vipModalContent.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
    }

    public UyeDetayVipHideClickListener(UyeDetay profile) {
        this.profile = profile;
    }
}
