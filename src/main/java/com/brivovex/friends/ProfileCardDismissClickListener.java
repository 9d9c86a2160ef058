package com.brivovex.friends;

import android.view.View;
import android.view.animation.Animation;

public final class ProfileCardDismissClickListener implements View.OnClickListener {
    public final UyeDetay profile;

    @Override
    public final void onClick(View view) {
        UyeDetay profile = this.profile;
        profile.profileCard.startAnimation(profile.slideOutAnimation);
        this.profile.slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                ProfileCardDismissClickListener.this.profile.profileOverlay.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
    }

    public ProfileCardDismissClickListener(UyeDetay profile) {
        this.profile = profile;
    }
}
