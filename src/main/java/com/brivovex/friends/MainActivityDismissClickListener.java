/*
 * Click handler on MainActivity that slides vipPopup out with the shared hideAnim and hides
 * vipContent once that animation finishes.
 */
package com.brivovex.friends;

import android.view.View;
import android.view.animation.Animation;

public final class MainActivityDismissClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivityDismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Same slide-out as MainActivityVipClickListener, but without opening Vip. The listener
     * replaces any earlier one on the shared hideAnim.
     */
    @Override
    public final void onClick(View v) {
        activity.vipPopup.startAnimation(activity.hideAnim);
        // The listener is attached after startAnimation. The end callback still fires because the
        // animation plays over later frames. Until then vipContent stays visible.
        activity.hideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationStart(Animation animation) {
            }

            @Override
            public final void onAnimationEnd(Animation animation) {
                // GONE, unlike INVISIBLE, also removes vipContent from layout, so it stops taking
                // up space.
                activity.vipContent.setVisibility(View.GONE);
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }
        });
    }
}
