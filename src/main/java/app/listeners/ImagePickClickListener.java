/*
 * Opens an image picker for members at VIP level and shows the VIP modal to everyone else.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.brivovex.friends.Mesaj;

public final class ImagePickClickListener implements View.OnClickListener {
  public final Mesaj mesaj;

  public ImagePickClickListener(Mesaj mesaj) {
    this.mesaj = mesaj;
  }

  @Override
  public final void onClick(View view) {
    // Only a vipStatus of exactly 1 opens the picker. Any other value, 0 included, shows the modal
    // with its entry animation.
    if (mesaj.vipStatus == 1) {
      Intent imageIntent = new Intent()
        .setAction(Intent.ACTION_GET_CONTENT)
        .setType("image/*");
      // The chosen image comes back to Mesaj's onActivityResult tagged with request code 1.
      mesaj.startActivityForResult(imageIntent, 1);
    }
    else {
      mesaj.vipModal.setVisibility(View.VISIBLE);
      mesaj.vipPopup.startAnimation(mesaj.showAnimation);
    }
  }
}
