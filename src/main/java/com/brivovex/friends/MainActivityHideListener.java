package com.brivovex.friends;

import android.view.View;
import android.view.animation.Animation;

public final class MainActivityHideListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivityHideListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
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
    }
}
