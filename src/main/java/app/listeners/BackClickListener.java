/*
 * Click handler that hands a tap to the FingerEslesme activity's back handling, so the tap acts
 * like the system back key.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.FingerEslesme;

public final class BackClickListener implements View.OnClickListener {
  public final FingerEslesme fingerActivity;

  public BackClickListener(FingerEslesme fingerActivity) {
    this.fingerActivity = fingerActivity;
  }

  @Override
  public final void onClick(View view) {
    fingerActivity.onBackPressed();
  }
}
