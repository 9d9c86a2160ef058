/*
 * Checks the Giris login form and, when both fields are filled, queues a LoginRequest. Its reply
 * goes to LoginResponseHandler and its errors go to SilentErrorListener. The login button is
 * disabled and the loading animation shown before sending, so further taps cannot queue another
 * request.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.brivovex.friends.Giris;
import com.brivovex.friends.R;
import com.android.volley.DefaultRetryPolicy;

public final class LoginClickListener implements View.OnClickListener {
    public final Giris giris;

    public void onClick(View v) {
        // Both fields are trimmed first, so input of only spaces counts as empty. The e-mail check
        // runs before the password check, so at most one toast is shown.
        if (this.giris.mailField.getText().toString().trim().length() > 0) {
            if (this.giris.passwordField.getText().toString().trim().length() > 0) {
                this.giris.loginButton.setEnabled(false);
                this.giris.loadingAnimation.setVisibility(View.VISIBLE);
                final Giris g = this.giris;
                // loading spinner göster
                g.loadingAnimation.setVisibility(View.VISIBLE);

                // Giriş isteği oluştur
                LoginRequest loginRequest = new LoginRequest(
                        g,
                        new LoginResponseHandler(g),
                        new SilentErrorListener()
                );

                // Zaman aşımı ve tekrar deneme ayarı
                loginRequest.setRetryPolicy(new DefaultRetryPolicy(100000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                // Kuyruğa ekle
                g.requestQueue.add(loginRequest);
            } else {
                Giris giris = this.giris;
                Toast.makeText(giris, giris.getString(R.string.sifre_giriniz), Toast.LENGTH_SHORT).show();
            }
        } else {
            Giris giris = this.giris;
            Toast.makeText(giris, giris.getString(R.string.mail_giriniz), Toast.LENGTH_SHORT).show();
        }
    }

    public LoginClickListener(Giris giris) {
        this.giris = giris;
    }
}
