/*
 * Handles the VIP button on a Ziyaretler screen. It hides the prompt with the same animation and
 * end action as the dismiss handler, then opens the Vip activity.
 */
package com.brivovex.friends;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

public final class ZiyaretlerVipClickListener implements View.OnClickListener {
    public final Ziyaretler ziyaretler;

    public ZiyaretlerVipClickListener(Ziyaretler ziyaretler) { this.ziyaretler = ziyaretler; }

    @Override
    public void onClick(View v) {
        ziyaretler.vipPopup.startAnimation(ziyaretler.hideAnim);
        ziyaretler.hideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                ziyaretler.vipModal.setVisibility(View.GONE);
            }
            @Override public void onAnimationRepeat(Animation animation) {}
        });
        // This is launched immediately after the animation starts rather than when it ends, so the
        // popup is still animating as the Vip screen appears.
        ziyaretler.startActivity(new Intent(ziyaretler, Vip.class));
    }
}
