/*
 * Hides the fragment's modal on click: it plays the fragment's kapan animation on modal_popup, and
 * once that animation ends it sets modal_content to GONE, so the content disappears only after the
 * closing motion has finished.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

public final class AnimatedHideClickListener implements View.OnClickListener {

    public final ProfileFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.modal_popup.startAnimation(this.fragment.kapan);
        // Each click installs a fresh listener on the shared kapan animation, replacing whichever
        // listener was set before, such as the one VipButtonClickListener sets.
        this.fragment.kapan.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationEnd(Animation animation) {
                AnimatedHideClickListener.this.fragment.modal_content.setVisibility(View.GONE);
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }

            @Override
            public final void onAnimationStart(Animation animation) {
            }
        });
    }

    public AnimatedHideClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }
}
