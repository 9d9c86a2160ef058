/*
 * Dismisses the VIP prompt on a Ziyaretler screen without navigating: vipPopup plays hideAnim, and
 * vipModal becomes GONE when it ends.
 */
package com.brivovex.friends;

import android.view.View;
import android.view.animation.Animation;

public final class ZiyaretlerHideClickListener implements View.OnClickListener {
    public final Ziyaretler ziyaretler;

    public ZiyaretlerHideClickListener(Ziyaretler ziyaretler) { this.ziyaretler = ziyaretler; }

    @Override
    public void onClick(View v) {
        ziyaretler.vipPopup.startAnimation(ziyaretler.hideAnim);
        ziyaretler.hideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE takes vipModal out of the layout, so it no longer takes up space or
                // receives touches.
                ziyaretler.vipModal.setVisibility(View.GONE);
            }
            @Override public void onAnimationRepeat(Animation animation) {}
        });
    }
}
