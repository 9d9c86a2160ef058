/*
 * Restyles the login screen's passwordBox on focus changes in the same way as the mail field's
 * listener. Both gaining and losing focus set R.drawable.register_input through ContextCompat with
 * Giris as the context.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Giris;
import com.brivovex.friends.R;

import androidx.core.content.ContextCompat;

public final class PasswordFocusListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            loginScreen.passwordBox.setBackground(ContextCompat.getDrawable(loginScreen, R.drawable.register_input));
        } else {
            loginScreen.passwordBox.setBackground(ContextCompat.getDrawable(loginScreen, R.drawable.register_input));
        }

    }

    public final Giris loginScreen;

    public PasswordFocusListener(Giris giris) {
        loginScreen = giris;
    }
}
