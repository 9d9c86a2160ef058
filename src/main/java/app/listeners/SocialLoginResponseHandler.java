/*
 * Volley success listener for a social-account login started from VideoGiris. It parses the JSON
 * reply and branches on its integer "durum". On 0 it saves the session in prefs and opens
 * MainActivity. On 2, 3 or 4 it shows an error toast. On 1 it hands the stored account data to the
 * gender screen. Any parse failure is caught and only hides the heartAnim loader.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.brivovex.friends.MainActivity;
import com.brivovex.friends.R;
import com.brivovex.friends.VideoGiris;

import org.json.JSONObject;

import com.android.volley.Response;
import androidx.core.app.ActivityCompat;

public final class SocialLoginResponseHandler implements Response.Listener<String> {
    public final VideoGiris activity;
    public final String email;
    public final String name;
    public final String password;
    public final String photoUrl;
    public final String accountId;
    public final int type;

    public SocialLoginResponseHandler(VideoGiris activity, String email, String name, String photoUrl, String accountId) {
        this.activity = activity;
        this.email = email;
        this.name = name;
        // A social login carries no password, so an empty string is passed on. type is fixed at 2
        // for this kind of login.
        this.password = "";
        this.photoUrl = photoUrl;
        this.accountId = accountId;
        this.type = 2;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject jSONObject = new JSONObject(response);
            // getInt throws if "durum" is missing or not a number; the catch block then hides the
            // loader and nothing else happens.
            int durum = jSONObject.getInt("durum");
            Log.d("durum", String.valueOf(durum));
            if (durum == 0) {
                // Each pref is written with its own edit and apply. "uyeId" comes from the reply's
                // "id", which also throws into the catch block if it is absent.
                activity.prefs.edit().putInt("policy", 1).apply();
                activity.prefs.edit().putInt("giris", 2).apply();
                activity.prefs.edit().putInt("uyeId", jSONObject.getInt("id")).apply();
                activity.prefs.edit().putString("mail", email).apply();
                activity.heartAnim.setVisibility(View.GONE);
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                VideoGiris videoGiris = activity;
                // finishAffinity closes this activity and those below it in the task, so back does
                // not return to the login screens once MainActivity has started.
                ActivityCompat.finishAffinity(videoGiris);
                activity.heartAnim.setVisibility(View.GONE);
            } else if (durum == 2) {
                Toast.makeText(activity, activity.getString(R.string.gecerli_mail_giriniz), Toast.LENGTH_SHORT).show();
                activity.heartAnim.setVisibility(View.GONE);
            } else if (durum == 3) {
                Toast.makeText(activity, activity.getString(R.string.hesabiniz_banli), Toast.LENGTH_SHORT).show();
                activity.heartAnim.setVisibility(View.GONE);
            } else if (durum == 4) {
                Toast.makeText(activity, activity.getString(R.string.coklu_hesap_yasagi), Toast.LENGTH_SHORT).show();
                activity.heartAnim.setVisibility(View.GONE);
            } else if (durum == 1) {
                // In this branch heartAnim is not hidden, and values of durum other than 0 to 4
                // fall through with no change at all.
                VideoGiris.openGenderScreen(activity, name, email, password, photoUrl, accountId, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.heartAnim.setVisibility(View.GONE);
        }
    }
}
