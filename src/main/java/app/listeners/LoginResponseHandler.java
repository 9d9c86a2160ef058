/*
 * Handles the login reply for the Giris screen by reading the integer durum from the JSON body.
 * Codes 0, 3 and 5 each show their own toast, hide the loading animation and re-enable the login
 * button; any other code counts as success, storing giris, uyeId and mail in prefs and opening
 * MainActivity. Parse errors restore the form like a rejected login.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.brivovex.friends.Giris;
import com.brivovex.friends.MainActivity;
import com.brivovex.friends.R;

import androidx.core.app.ActivityCompat;

import org.json.JSONObject;
import com.android.volley.Response;

public final class LoginResponseHandler implements Response.Listener<String> {
    public final Giris activity;

    @Override
    public final void onResponse(final String response) {
        try {
            final JSONObject jsonObject = new JSONObject(response);
            final int intValue = jsonObject.getInt("durum");
            Log.d("ban", String.valueOf(intValue) + " " + activity.deviceId);
            if (intValue == 0) {
                Toast.makeText(activity, activity.getString(R.string.yanlis_giris), Toast.LENGTH_SHORT).show();
                activity.loadingAnimation.setVisibility(View.GONE);
                activity.loginButton.setEnabled(true);
            } else
            if (intValue == 3) {
                Toast.makeText(activity, activity.getString(R.string.hesabiniz_banli), Toast.LENGTH_SHORT).show();
                activity.loadingAnimation.setVisibility(View.GONE);
                activity.loginButton.setEnabled(true);
            } else
            if (intValue == 5) {
                Toast.makeText(activity, activity.getString(R.string.mail_aktive), Toast.LENGTH_SHORT).show();
                activity.loadingAnimation.setVisibility(View.GONE);
                activity.loginButton.setEnabled(true);
            } else {
                // Each value is a separate apply; if the reply has no id, giris is already stored
                // when getInt throws, and the catch only restores the form.
                activity.prefs.edit().putInt("giris", 1).apply();
                activity.prefs.edit().putInt("uyeId", jsonObject.getInt("id")).apply();
                activity.prefs.edit().putString("mail", activity.mailField.getText().toString()).apply();
                activity.loadingAnimation.setVisibility(View.GONE);
                activity.startActivity(new Intent(activity, MainActivity.class));
                // Closes Giris and the activities beneath it in the task that share its affinity,
                // so back does not return to login; the button stays disabled because the screen
                // goes away.
                ActivityCompat.finishAffinity(activity);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            activity.loadingAnimation.setVisibility(View.GONE);
            activity.loginButton.setEnabled(true);
        }
    }

    public LoginResponseHandler(Giris activity) {
        this.activity = activity;
    }
}
