/*
 * Restyles the login screen's mailBox whenever it gains or loses focus, resolving the drawable
 * through ContextCompat with Giris as the context.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Giris;
import com.brivovex.friends.R;
import androidx.core.content.ContextCompat;

public final class MailFocusListener implements View.OnFocusChangeListener {
    public final Giris giris;

    public void onFocusChange(View v, boolean hasFocus) {
        // Both branches apply R.drawable.register_input. The return keeps the focused path from
        // falling through to the second call.
        if (hasFocus) {
            Giris giris2 = this.giris;
            View view = giris2.mailBox;
            view.setBackground(ContextCompat.getDrawable(giris2, R.drawable.register_input));
            return;
        }
        Giris giris3 = this.giris;
        View view2 = giris3.mailBox;
        view2.setBackground(ContextCompat.getDrawable(giris3, R.drawable.register_input));
    }

    public MailFocusListener(Giris giris) {
        this.giris = giris;
    }
}
