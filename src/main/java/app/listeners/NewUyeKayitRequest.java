/*
 * Volley POST over HTTPS to the NewUyeKayit endpoint that registers a new member. Name, email,
 * account type and gender come from the DogumTarihi screen's launch extras. Password, fid, image,
 * OneSignal token, country, device id and birth date come from the screen's fields, along with the
 * app id resource.
 */
package app.listeners;

import com.android.volley.Request;
import com.brivovex.friends.DogumTarihi;
import com.brivovex.friends.R;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class NewUyeKayitRequest extends StringRequest {
    public final DogumTarihi birthdateScreen;

    public NewUyeKayitRequest(DogumTarihi birthdateScreen, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, "https://app.example/api.php?param=NewUyeKayit", responseListener, errorListener);
        this.birthdateScreen = birthdateScreen;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Spaces in the name are replaced with "%20" before the form is encoded, e.g. "Ab Cd" is
        // sent as the text "Ab%20Cd".
        params.put("isim", this.birthdateScreen.getIntent().getExtras().getString("name").replace(" ", "%20"));
        params.put("mail", this.birthdateScreen.getIntent().getExtras().getString("email"));
        params.put("sifre", this.birthdateScreen.pass);
        params.put("fid", this.birthdateScreen.fid);
        params.put("resim", this.birthdateScreen.img);
        params.put("onesignal", this.birthdateScreen.oneSignalToken);
        params.put("ulke", this.birthdateScreen.country);
        params.put("device_id", this.birthdateScreen.androidId);
        params.put("app_id", this.birthdateScreen.getString(R.string.app_id));
        // Type and gender are int extras; an absent key reads as 0 and is sent as "0".
        params.put("tur", String.valueOf(this.birthdateScreen.getIntent().getExtras().getInt("type")));
        params.put("cinsiyet", String.valueOf(this.birthdateScreen.getIntent().getExtras().getInt("gender")));
        params.put("dtarih", this.birthdateScreen.birthDate);
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }
}
