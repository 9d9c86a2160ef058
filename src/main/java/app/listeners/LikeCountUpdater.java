/*
 * Delayed UI step posted by LikeResponseListener. It hides the kiss animation, turns the like
 * button back on, and raises UyeDetay's like count by one before showing it.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.R;

public final class LikeCountUpdater implements Runnable {
  public final LikeResponseListener parent;

  public LikeCountUpdater(LikeResponseListener parent) {
    this.parent = parent;
  }

  public final void run() {
    parent.uyeDetay.kissAnimation.setVisibility(View.GONE);
    parent.uyeDetay.likeButton.setEnabled(true);

    parent.uyeDetay.likeCount = parent.uyeDetay.likeCount + 1;
    // For a count going from 4 to 5, the text becomes "5 " followed by the localized begeni_aldi
    // string.
    parent.uyeDetay.kissReceivedText.setText(parent.uyeDetay.likeCount + " " + parent.uyeDetay.getString(R.string.begeni_aldi));
  }
}
