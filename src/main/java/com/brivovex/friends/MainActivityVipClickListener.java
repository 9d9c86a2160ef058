package com.brivovex.friends;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

public final class MainActivityVipClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivityVipClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * hideAnim is shared, so setting its listener replaces whichever one an earlier click
     * set. Vip opens at once without waiting for the slide-out, and the overlay goes GONE only
     * when the animation ends.
     */
    @Override
    public final void onClick(View v) {
        activity.vipPopup.startAnimation(activity.hideAnim);
        activity.hideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationStart(Animation animation) {
            }

            @Override
            public final void onAnimationEnd(Animation animation) {
                activity.vipContent.setVisibility(View.GONE);
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }
        });
        this.activity.startActivity(new Intent(this.activity, Vip.class));
    }
}
