/*
 * Closes the filter panel on MembersFragment: skipBackPress returns to 0, filterBox slides down,
 * and filterContent is hidden once the animation ends.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.brivovex.friends.MainActivity;

public final class FilterCloseClickListener implements View.OnClickListener {
    public final MembersFragment panel;

    public void onClick(View v) {
        MainActivity.skipBackPress = 0;
        MembersFragment membersFragment = this.panel;
        membersFragment.filterBox.startAnimation(membersFragment.slideDownAnim);
        // The listener is set after startAnimation but is still heard, since the end callback
        // comes on a later frame. It replaces any listener FilterToggleClickListener put on the
        // same slideDownAnim.
        this.panel.slideDownAnim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                FilterCloseClickListener.this.panel.filterContent.setVisibility(View.GONE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
    }

    public FilterCloseClickListener(MembersFragment panel) {
        this.panel = panel;
    }
}
