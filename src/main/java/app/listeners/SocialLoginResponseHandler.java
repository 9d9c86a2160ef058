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

public final class SocialLoginResponseHandler implements Response.Listener<String> {
    public final VideoGiris activity;
    public final String email;
    public final String password;
    public final String referrer;
    public final String deviceId;
    public final String token;
    public final int mode;

    public SocialLoginResponseHandler(VideoGiris activity, String email, String password, String deviceId, String token) {
        this.activity = activity;
        this.email = email;
        this.password = password;
        this.referrer = "";
        this.deviceId = deviceId;
        this.token = token;
        this.mode = 2;
    }

    @Override
    public final void onResponse(String response) {
        try {
            try {
                JSONObject jSONObject = new JSONObject((String) response);
                int durum = jSONObject.getInt("durum");
                Log.d("durum", String.valueOf(durum));
                if (durum == 0) {
                    activity.prefs.edit().putInt("policy", 1).apply();
                    activity.prefs.edit().putInt("giris", 2).apply();
                    activity.prefs.edit().putInt("uyeId", jSONObject.getInt("id")).apply();
                    activity.prefs.edit().putString("mail", email).apply();
                    activity.heartAnim.setVisibility(View.GONE);
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    VideoGiris videoGiris = activity;
                    androidx.core.app.ActivityCompat.finishAffinity(videoGiris);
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
                    VideoGiris.openGenderScreen(activity, password, email, referrer, deviceId, token, mode);
                }
            } catch (Exception e) {
                e.printStackTrace();
                activity.heartAnim.setVisibility(View.GONE);
            }
        } catch (Throwable th) {
            throw th;
        }
    }
}
