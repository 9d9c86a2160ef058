/*
 * Switches the Giris password field between plain and masked text on each click, with
 * passwordVisible as the state. A 0 means masked, so a click shows plain text and stores 1; any
 * other value masks it again and stores 0.
 */
package app.listeners;

import android.text.InputType;
import android.view.View;

import com.brivovex.friends.Giris;

public final class PasswordVisibilityClickListener implements View.OnClickListener {
    public final Giris giris;

    public void onClick(View v) {
        Giris giris = this.giris;
        if (giris.passwordVisible == 0) {
            giris.passwordVisible = 1;
            giris.passwordField.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            giris.passwordVisible = 0;
            giris.passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    public PasswordVisibilityClickListener(Giris giris) {
        this.giris = giris;
    }
}
