/*
 * Dismisses the member detail permission box. It plays closeAnimation and is set GONE only at the
 * end, so it stays visible while it animates.
 */
package com.brivovex.friends;

import android.view.View;
import android.view.animation.Animation;

public final class UyeDetayPermissionCloseClickListener implements View.OnClickListener {
    public final UyeDetay uyeDetay;

    public UyeDetayPermissionCloseClickListener(UyeDetay uyeDetay) { this.uyeDetay = uyeDetay; }

    @Override
    public void onClick(View v) {
        uyeDetay.permissionBox.startAnimation(uyeDetay.closeAnimation);
        // The listener replaces any earlier one on closeAnimation.
        uyeDetay.closeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) { uyeDetay.permissionBox.setVisibility(View.GONE); }
            @Override public void onAnimationRepeat(Animation animation) {}
        });
    }
}
