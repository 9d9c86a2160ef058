/*
 * Closes the VIP modal with the same hide animation as the plain dismiss handler, and also opens
 * the Vip activity. The modal is hidden when the animation ends.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import com.brivovex.friends.Vip;

public final class FadeOutOpenVipClickListener implements View.OnClickListener {
  public final MembersFragment fragment;

  public FadeOutOpenVipClickListener(MembersFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    fragment.vipPopup.startAnimation(fragment.hideAnim);

    fragment.hideAnim.setAnimationListener(new Animation.AnimationListener() {
      public void onAnimationStart(Animation animation) {
      }

      public void onAnimationRepeat(Animation animation) {
      }

      public void onAnimationEnd(Animation animation) {
        fragment.vipModal.setVisibility(View.GONE);
      }
    });

    // Vip starts at once, without waiting for the animation. getContext is null once the fragment
    // is detached, so the fragment must still be attached when clicked.
    fragment.startActivity(new Intent(fragment.getContext(), Vip.class));
  }
}
