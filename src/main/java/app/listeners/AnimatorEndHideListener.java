/*
 * Hides the profile fragment's rocket view once an animation it listens to finishes; the start,
 * cancel and repeat callbacks do nothing.
 */
package app.listeners;

import android.animation.Animator;
import android.view.View;

public final class AnimatorEndHideListener implements Animator.AnimatorListener {
    public final ProfileFragment fragment;

    public AnimatorEndHideListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // No-op
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // GONE, not INVISIBLE, so the hidden view also stops taking layout space.
        fragment.rocket.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // No-op
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        // No-op
    }
}
