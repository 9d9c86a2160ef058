/*
 * Hides Mesaj's info box when an animation that uses this listener finishes. The start and repeat
 * callbacks do nothing.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.brivovex.friends.Mesaj;

public final class AnimationEndHideListener implements Animation.AnimationListener {
  public final Mesaj mesaj;

  public void onAnimationStart(Animation animation) {
  }

  public void onAnimationRepeat(Animation animation) {
  }

  public AnimationEndHideListener(Mesaj mesaj) {
    this.mesaj = mesaj;
  }

  /**
   * Setting GONE rather than INVISIBLE also frees the space the box took in the layout.
   */
  public void onAnimationEnd(Animation animation) {
    mesaj.infoBox.setVisibility(View.GONE);
  }
}
