package app.listeners;

import android.view.View;

import com.brivovex.friends.Giris;

public final class PasswordVisibilityClickListener implements View.OnClickListener {
    public final Giris giris;

    public void onClick(View v) {
        Giris giris = this.giris;
        if (giris.pendingState == 0) {
            giris.pendingState = 1;
            giris.passwordField.setInputType(1);
        } else {
            giris.pendingState = 0;
            giris.passwordField.setInputType(129);
        }
    }

    public PasswordVisibilityClickListener(Giris giris) {
        this.giris = giris;
    }
}
