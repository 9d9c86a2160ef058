/*
 * On click, plays MembersFragment's hide animation on the VIP popup, then hides the whole VIP
 * modal when the animation ends.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

public final class FadeOutHideClickListener implements View.OnClickListener {
  public final MembersFragment fragment;

  public FadeOutHideClickListener(MembersFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    fragment.vipPopup.startAnimation(fragment.hideAnim);

    // hideAnim is shared, so setting a listener replaces whatever listener was set before. The
    // last click handler to set one decides what happens at the end.
    fragment.hideAnim.setAnimationListener(new Animation.AnimationListener() {
      public void onAnimationStart(Animation animation) {
      }

      public void onAnimationRepeat(Animation animation) {
      }

      public void onAnimationEnd(Animation animation) {
        fragment.vipModal.setVisibility(View.GONE);
      }
    });
  }
}
