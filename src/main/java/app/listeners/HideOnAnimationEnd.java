/*
 * Hides the modal content of the BoostResponseListener's fragment once an animation ends; start
 * and repeat events do nothing.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

public final class HideOnAnimationEnd implements Animation.AnimationListener {
    public final BoostResponseListener host;

    public HideOnAnimationEnd(BoostResponseListener host) {
        this.host = host;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Hiding happens at the end rather than the start so the animation plays on a view that is
        // still visible.
        host.fragment.modal_content.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
