/*
 * Dismisses the FingerEslesme gender picker: genderArea plays hideAnimation, and blackArea is
 * removed from the layout when the animation finishes.
 */
package com.brivovex.friends;

import android.view.View;
import android.view.animation.Animation;

public final class FingerEslesmeHideClickListener implements View.OnClickListener {
    public final FingerEslesme fingerEslesme;

    public FingerEslesmeHideClickListener(FingerEslesme fingerEslesme) { this.fingerEslesme = fingerEslesme; }

    @Override
    public void onClick(View v) {
        fingerEslesme.genderArea.startAnimation(fingerEslesme.hideAnimation);
        fingerEslesme.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                // This runs in onAnimationEnd rather than right after startAnimation, so the
                // darkened area stays behind genderArea until the hide animation has played out.
                fingerEslesme.blackArea.setVisibility(View.GONE);
            }
            @Override public void onAnimationRepeat(Animation animation) {}
        });
    }
}
