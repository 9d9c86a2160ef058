/*
 * Handles the server reply to a password change, reading its durum code to choose a toast. Code 0
 * shows sistem_uyarisi; code 1 shows sifreniz_degistirildi and clears both password fields.
 * heartAnimation is hidden in both cases and on parse failure.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.brivovex.friends.R;
import com.brivovex.friends.Sifre;

import org.json.JSONObject;

public final class PasswordChangeResponseListener implements Response.Listener<String> {
    public final Sifre passwordScreen;

    public PasswordChangeResponseListener(Sifre sifre) {
        this.passwordScreen = sifre;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject jSONObject = new JSONObject(response);
            // height holds the reply's durum code.
            int height = jSONObject.getInt("durum");
            // Any code other than 0 or 1 matches neither branch, so no toast appears and
            // heartAnimation stays as it was.
            if (height == 0) {
                Toast.makeText(this.passwordScreen, this.passwordScreen.getString(R.string.sistem_uyarisi), Toast.LENGTH_SHORT).show();
                this.passwordScreen.heartAnimation.setVisibility(View.GONE);
            } else if (height == 1) {
                Toast.makeText(this.passwordScreen, this.passwordScreen.getString(R.string.sifreniz_degistirildi), Toast.LENGTH_SHORT).show();
                this.passwordScreen.heartAnimation.setVisibility(View.GONE);
                // Fields are cleared only on code 1, so after code 0 the typed values remain.
                this.passwordScreen.passwordInput.setText("");
                this.passwordScreen.repeatPasswordInput.setText("");
            }
        } catch (Exception e) {
            // A non-JSON body or a missing durum lands here, and heartAnimation is hidden so it
            // does not stay visible.
            e.printStackTrace();
            this.passwordScreen.heartAnimation.setVisibility(View.GONE);
        }
    }
}
