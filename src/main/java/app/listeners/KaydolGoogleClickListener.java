/*
 * Starts Google sign-in from Kaydol. It writes policy = 1 to prefs with apply, then launches
 * mGoogleSignInClient's sign-in intent with REQUEST_CODE so the result can be matched.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.brivovex.friends.Kaydol;

public final class KaydolGoogleClickListener implements View.OnClickListener {
  public final Kaydol kaydol;

  public KaydolGoogleClickListener(Kaydol kaydol) {
    this.kaydol = kaydol;
  }

  @Override
  public final void onClick(View view) {
    kaydol.prefs.edit().putInt("policy", 1).apply();

    Intent signInIntent = kaydol.mGoogleSignInClient.getSignInIntent();
    kaydol.startActivityForResult(signInIntent, kaydol.REQUEST_CODE);
  }
}
