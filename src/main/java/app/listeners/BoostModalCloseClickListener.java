/*
 * Plays the members fragment's hideAnim on boostPopup. It sets boostModal GONE only when that
 * animation ends, so the modal stays on screen while its popup animates out.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

public final class BoostModalCloseClickListener implements View.OnClickListener {
    public final MembersFragment host;

    public BoostModalCloseClickListener(MembersFragment fragment) {
        host = fragment;
    }

    @Override
    public final void onClick(View v) {
        host.boostPopup.startAnimation(host.hideAnim);
        // hideAnim is shared by the fragment, so this replaces any listener set on it earlier.
        host.hideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // No-op
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                host.boostModal.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // No-op
            }
        });
    }
}
