/*
 * Closes the Yakindakiler modal. modalPopup runs hideAnim, and modalContent is switched to GONE in
 * its end callback, after the animation finishes.
 */
package com.brivovex.friends;

import android.view.View;
import android.view.animation.Animation;

public final class YakindakilerHideClickListener implements View.OnClickListener {
    public final Yakindakiler yakindakiler;

    public YakindakilerHideClickListener(Yakindakiler yakindakiler) { this.yakindakiler = yakindakiler; }

    @Override
    public void onClick(View v) {
        yakindakiler.modalPopup.startAnimation(yakindakiler.hideAnim);
        // Setting the listener replaces any earlier one on the shared hideAnim, so only this end
        // action runs when the animation ends.
        yakindakiler.hideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                yakindakiler.modalContent.setVisibility(View.GONE);
            }
            @Override public void onAnimationRepeat(Animation animation) {}
        });
    }
}
