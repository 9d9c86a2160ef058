package app.listeners;

import android.view.View;

import com.brivovex.friends.Giris;

public final class PasswordVisibilityClickListener implements View.OnClickListener {
    public final Giris giris;

    public void onClick(View v) {
        Giris giris = this.giris;
        if (giris.passwordVisible == 0) {
            giris.passwordVisible = 1;
            giris.passwordField.setInputType(1);
        } else {
            giris.passwordVisible = 0;
            giris.passwordField.setInputType(129);
        }
    }

    public PasswordVisibilityClickListener(Giris giris) {
        this.giris = giris;
    }
}
