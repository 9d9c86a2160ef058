/*
 * Reacts to the logout reply on the Ayarlar settings screen. When the JSON "durum" is 1, it clears
 * the stored "giris" flag and mail, opens VideoGiris and finishes every activity in the task's
 * affinity, so Back cannot return to the signed-in screens. Code 0, or any other code, leaves
 * everything as it is, and parse errors are only printed.
 */
package app.listeners;

import android.content.Intent;

import com.brivovex.friends.Ayarlar;
import com.brivovex.friends.VideoGiris;

import org.json.JSONObject;
import androidx.core.app.ActivityCompat;
import com.android.volley.Response;

public final class LogoutResponse implements Response.Listener<String> {
    public final Ayarlar settingsScreen;

    public LogoutResponse(Ayarlar ayarlar) {
        this.settingsScreen = ayarlar;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject jSONObject = new JSONObject(response);
            int height = jSONObject.getInt("durum");
            if (height == 0) {
                return;
            }
            if (height == 1) {
                if (this.settingsScreen.prefs.getInt("giris", 0) == 2) {
                    this.settingsScreen.prefs.edit().putInt("giris", 0).apply();
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so VideoGiris already sees the cleared values.
                    this.settingsScreen.prefs.edit().putString("mail", null).apply();
                    this.settingsScreen.startActivity(new Intent(this.settingsScreen, VideoGiris.class));
                    Ayarlar ayarlar = this.settingsScreen;
                    ActivityCompat.finishAffinity(ayarlar);
                    return;
                }
                this.settingsScreen.prefs.edit().putInt("giris", 0).apply();
                this.settingsScreen.prefs.edit().putString("mail", null).apply();
                this.settingsScreen.startActivity(new Intent(this.settingsScreen, VideoGiris.class));
                Ayarlar ayarlar = this.settingsScreen;
                ActivityCompat.finishAffinity(ayarlar);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
