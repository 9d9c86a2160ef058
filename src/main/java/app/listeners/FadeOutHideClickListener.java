package app.listeners;

import android.view.View;
import android.view.animation.Animation;

public final class FadeOutHideClickListener implements View.OnClickListener {
  public final MembersFragment overlay;

  public FadeOutHideClickListener(MembersFragment overlay) {
    this.overlay = overlay;
  }

  @Override
  public final void onClick(View view) {
    overlay.vipPopup.startAnimation(overlay.hideAnim);

    overlay.hideAnim.setAnimationListener(new Animation.AnimationListener() {
      public void onAnimationStart(Animation arg0) {
      }

      public void onAnimationRepeat(Animation arg0) {
      }

      public void onAnimationEnd(Animation arg0) {
        overlay.vipModal.setVisibility(View.GONE);
      }
    });
  }
}
