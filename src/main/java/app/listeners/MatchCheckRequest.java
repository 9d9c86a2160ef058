/*
 * A Volley POST string request to the EslesmeKontrol endpoint that sends form fields taken from
 * the held Eslesme screen. The response and any error go to the listeners given to the
 * constructor.
 */
package app.listeners;

import com.android.volley.Request;
import com.brivovex.friends.Eslesme;
import com.brivovex.friends.R;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class MatchCheckRequest extends StringRequest {
    public final Eslesme matchScreen;

    @Override
    public final Map<String, String> getParams() {
        // The fields are read from the screen when Volley calls getParams, not when the request is
        // built, so later changes to the screen are sent.
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        // uyeId comes from the screen's preferences and becomes "0" when the key is not stored.
        hashMap.put("uyeId", String.valueOf(matchScreen.sp.getInt("uyeId", 0)));
        hashMap.put("cinsiyet", String.valueOf(matchScreen.gender));
        hashMap.put("ulke", matchScreen.country);
        hashMap.put("app_id", matchScreen.getString(R.string.app_id));
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        return hashMap;
    }

    public MatchCheckRequest(Eslesme matchScreen, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, "http://service.example/api.php?param=EslesmeKontrol", responseListener, errorListener);
        this.matchScreen = matchScreen;
    }
}
