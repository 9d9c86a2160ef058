/*
 * Starts Google sign-in from the Giris screen. It first writes policy = 1 to prefs, then launches
 * the client's sign-in intent, whose result returns to the screen under signInRequestCode.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.brivovex.friends.Giris;

public final class GirisGoogleClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        loginScreen.prefs.edit().putInt("policy", 1).apply();

        Intent signInIntent = loginScreen.googleClient.getSignInIntent();
        loginScreen.startActivityForResult(signInIntent, loginScreen.signInRequestCode);
    }

    public final Giris loginScreen;

    public GirisGoogleClickListener(Giris giris) {
        loginScreen = giris;
    }
}
