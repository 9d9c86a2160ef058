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
        matchScreen.matchScreen.header.setVisibility(View.GONE);
        matchScreen.matchScreen.baslatBox.setVisibility(View.GONE);
        matchScreen.matchScreen.firstPanel.setVisibility(View.GONE);
        matchScreen.matchScreen.secondPanel.setVisibility(View.VISIBLE);
        matchScreen.matchScreen.matchBox.startAnimation(matchScreen.matchScreen.showAnimation);
    }

    public final MatchResponseListener matchScreen;

    public HideAnimationEndListener(MatchResponseListener listener) {
        matchScreen = listener;
    }
}
