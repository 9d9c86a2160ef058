package com.brivovex.friends;

import android.view.View;
import android.view.animation.Animation;

public final class LuckyWheelSpinListener implements View.OnClickListener {
    public final LuckyWheel wheel;

    public LuckyWheelSpinListener(LuckyWheel wheel) {
        this.wheel = wheel;
    }

    @Override
    public final void onClick(View view) {
        wheel.modalPopup.startAnimation(wheel.hideAnim);
        wheel.hideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationStart(Animation animation) {

            }

            @Override
            public final void onAnimationEnd(Animation animation) {
                wheel.modalContent.setVisibility(View.GONE);
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {

            }
        });

    }
}
