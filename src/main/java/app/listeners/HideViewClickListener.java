package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.brivovex.friends.MainActivity;

public final class HideViewClickListener implements View.OnClickListener {
    public final MembersFragment membersFragment;

    public HideViewClickListener(MembersFragment membersFragment) {
        this.membersFragment = membersFragment;
    }

    @Override
    public void onClick(View v) {
        MainActivity.skipBackPress = 0;
        membersFragment.filterBox.startAnimation(membersFragment.slideDownAnim);
        membersFragment.slideDownAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationEnd(Animation animation) {
                membersFragment.filterContent.setVisibility(View.GONE);
            }

            @Override public void onAnimationRepeat(Animation animation) { }

            @Override public void onAnimationStart(Animation animation) { }
        });
    }
}
