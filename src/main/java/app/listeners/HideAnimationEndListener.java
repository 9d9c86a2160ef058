/*
 * Runs when the Eslesme screen's hide animation ends and switches it to the match result: header,
 * baslatBox and firstPanel are removed, secondPanel is shown, and matchBox then plays the screen's
 * show animation.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

public final class HideAnimationEndListener implements Animation.AnimationListener {
    @Override
    public final void onAnimationStart(Animation animation) {

    }
    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
    @Override
    public final void onAnimationEnd(Animation animation) {
        listener.matchScreen.header.setVisibility(View.GONE);
        listener.matchScreen.baslatBox.setVisibility(View.GONE);
        listener.matchScreen.firstPanel.setVisibility(View.GONE);
        listener.matchScreen.secondPanel.setVisibility(View.VISIBLE);
        listener.matchScreen.matchBox.startAnimation(listener.matchScreen.showAnimation);
    }

    /**
     * The Eslesme screen is reached through this listener's matchScreen field.
     */
    public final MatchResponseListener listener;

    public HideAnimationEndListener(MatchResponseListener listener) {
        this.listener = listener;
    }
}
