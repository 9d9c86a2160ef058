package com.brivovex.friends;

import android.view.View;
import android.view.animation.Animation;

public final class MainActivityFingerHideClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivityFingerHideClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Slides fingerContent out and sets it GONE when the animation ends. The listener goes on the
     * shared hideAnim and replaces any listener an earlier click set.
     */
    @Override
    public final void onClick(View v) {
        activity.fingerContent.startAnimation(activity.hideAnim);
        activity.hideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationStart(Animation animation) {
            }

            @Override
            public final void onAnimationEnd(Animation animation) {
                activity.fingerContent.setVisibility(View.GONE);
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }
        });
    }
}
