/*
 * Toggles the sifre field between plain and masked input, using kaydol.passwordVisible as the
 * state: 0 means masked and 1 means shown.
 */
package app.listeners;

import android.text.InputType;
import android.view.View;

import com.brivovex.friends.Kaydol;

public final class KaydolPasswordToggleClick implements View.OnClickListener {
    public final Kaydol kaydol;

    public KaydolPasswordToggleClick(Kaydol kaydol) {
        this.kaydol = kaydol;
    }

    @Override
    public final void onClick(View v) {
        // From 0 the field switches to plain text. Any other value, not only 1, switches it back
        // to the password variation and resets the flag to 0.
        if (kaydol.passwordVisible == 0) {
            kaydol.passwordVisible = 1;
            kaydol.sifre.setInputType(InputType.TYPE_CLASS_TEXT);
            return;
        }
        kaydol.passwordVisible = 0;
        kaydol.sifre.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
