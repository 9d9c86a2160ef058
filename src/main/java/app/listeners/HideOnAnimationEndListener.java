package app.listeners;

import android.view.View;
import android.view.animation.Animation;

public final class HideOnAnimationEndListener implements Animation.AnimationListener {

    public final BoostResponseListener host;

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.host.fragment.modal_content.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    public HideOnAnimationEndListener(BoostResponseListener boostResponseListener) {
        this.host = boostResponseListener;
    }
}
