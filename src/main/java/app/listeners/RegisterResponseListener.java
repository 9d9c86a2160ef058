/*
 * Handles the registration reply on the DogumTarihi screen by parsing "durum". The values 0, 2 and
 * 4 each show their own error toast and hide the heart animation. A value of 1 stores the login
 * state, the policy flag, the mail and the new member id in prefs, then opens MainActivity and
 * clears the task. Any other value changes nothing, so the animation keeps showing.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.brivovex.friends.DogumTarihi;
import com.brivovex.friends.MainActivity;
import com.brivovex.friends.R;

import org.json.JSONObject;

import com.android.volley.Response;
import androidx.core.app.ActivityCompat;

public final class RegisterResponseListener implements Response.Listener<String> {

    public final DogumTarihi birthDateActivity;

    public RegisterResponseListener(DogumTarihi birthDateActivity) {
        this.birthDateActivity = birthDateActivity;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject body = new JSONObject(response);
            int status = body.getInt("durum");
            Log.d("durum", String.valueOf(status));
            if (status == 0) {
                Toast.makeText(birthDateActivity, birthDateActivity.getString(R.string.kayitli_mail), Toast.LENGTH_SHORT).show();
                birthDateActivity.heartAnimation.setVisibility(View.GONE);
            } else if (status == 2) {
                Toast.makeText(birthDateActivity, birthDateActivity.getString(R.string.gecerli_mail_giriniz), Toast.LENGTH_SHORT).show();
                birthDateActivity.heartAnimation.setVisibility(View.GONE);
            } else if (status == 4) {
                Toast.makeText(birthDateActivity, birthDateActivity.getString(R.string.coklu_hesap_yasagi), Toast.LENGTH_SHORT).show();
                birthDateActivity.heartAnimation.setVisibility(View.GONE);
            } else if (status == 1) {
                // The intent's "type" extra picks giris: 1 stores 1, and any other value stores 2.
                // If getExtras() is null, the exception lands in the catch below, which hides the
                // animation.
                if (birthDateActivity.getIntent().getExtras().getInt("type") == 1) {
                    birthDateActivity.prefs.edit().putInt("giris", 1).apply();
                } else {
                    birthDateActivity.prefs.edit().putInt("giris", 2).apply();
                }
                birthDateActivity.prefs.edit().putInt("policy", 1).apply();
                birthDateActivity.prefs.edit().putString("mail", birthDateActivity.getIntent().getExtras().getString("email")).apply();
                // The member id comes from the reply's "id" field. If that field is missing, the
                // catch below runs after giris, policy and mail have already been saved.
                birthDateActivity.prefs.edit().putInt("uyeId", body.getInt("id")).apply();
                birthDateActivity.heartAnimation.setVisibility(View.GONE);
                Intent intent = new Intent(birthDateActivity, MainActivity.class);
                birthDateActivity.startActivity(intent);
                // finishAffinity closes this activity and those below it in the same task, so
                // pressing back does not return to registration.
                ActivityCompat.finishAffinity(birthDateActivity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            birthDateActivity.heartAnimation.setVisibility(View.GONE);
        }
    }
}
