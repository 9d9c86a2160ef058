/*
 * Opens or closes the filter panel on MembersFragment. The static MainActivity.skipBackPress
 * serves as the open flag; it is shared with the apply and close listeners, which both reset it to
 * 0.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.brivovex.friends.MainActivity;

public final class FilterToggleClickListener implements View.OnClickListener {
    public final MembersFragment panel;

    public void onClick(View v) {
        // Example: the first tap sees 0, sets it to 1, shows filterContent and slides filterBox
        // up. The next tap sees 1, sets it to 0 and slides filterBox down.
        if (MainActivity.skipBackPress == 0) {
            MainActivity.skipBackPress = 1;
            this.panel.filterContent.setVisibility(View.VISIBLE);
            MembersFragment membersFragment = this.panel;
            membersFragment.filterBox.startAnimation(membersFragment.slideUpAnim);
        } else {
            MainActivity.skipBackPress = 0;
            MembersFragment membersFragment2 = this.panel;
            membersFragment2.filterBox.startAnimation(membersFragment2.slideDownAnim);
            // filterContent stays visible until slideDownAnim ends, so the panel can be seen while
            // it slides out.
            this.panel.slideDownAnim.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationEnd(Animation animation) {
                    FilterToggleClickListener.this.panel.filterContent.setVisibility(View.GONE);
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationStart(Animation animation) {
                }
            });
        }
    }

    public FilterToggleClickListener(MembersFragment panel) {
        this.panel = panel;
    }
}
