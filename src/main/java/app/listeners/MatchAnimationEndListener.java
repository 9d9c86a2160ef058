/*
 * Finishes the switch to the result view on the FingerEslesme screen. When the hide animation
 * ends, it removes the header, baslatBox and the primary panel, shows the secondary panel and
 * starts the show animation on eslesmeBox.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

public final class MatchAnimationEndListener implements Animation.AnimationListener {

    public final MatchResultListener owner;

    public MatchAnimationEndListener(MatchResultListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        owner.fingerMatch.header.setVisibility(View.GONE);
        owner.fingerMatch.baslatBox.setVisibility(View.GONE);
        owner.fingerMatch.primaryPanel.setVisibility(View.GONE);
        owner.fingerMatch.secondaryPanel.setVisibility(View.VISIBLE);
        owner.fingerMatch.eslesmeBox.startAnimation(owner.fingerMatch.showAnimation);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
