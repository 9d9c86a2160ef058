/*
 * Click handler on the Eslesme matching screen that animates genderArea out with hideAnimation and
 * sets blackArea to GONE once the animation ends.
 */
package com.brivovex.friends;

import android.view.View;
import android.view.animation.Animation;

public final class EslesmeGenderHideClickListener implements View.OnClickListener {
    public final Eslesme match;

    @Override
    public final void onClick(View view) {
        match.genderArea.startAnimation(match.hideAnimation);
        // Set after startAnimation but before it runs. This replaces any listener that other
        // handlers placed on the shared hideAnimation.
        this.match.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Only blackArea is hidden at the end; genderArea's own visibility is not changed
                // here.
                EslesmeGenderHideClickListener.this.match.blackArea.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
    }

    public EslesmeGenderHideClickListener(Eslesme match) {
        this.match = match;
    }
}
