/*
 * Volley POST to the Bildirim endpoint that carries the member id and a status string given at
 * construction, with the form body built in getParams when the request is sent.
 */
package app.listeners;

import com.android.volley.Request;

import com.brivovex.friends.Ayarlar;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class BildirimRequest extends StringRequest {
    public final Ayarlar settings;
    public final String status;

    public BildirimRequest(Ayarlar settings, Response.Listener<String> responseListener, Response.ErrorListener errorListener, String status) {
        super(Request.Method.POST, "http://app.example/api.php?param=Bildirim", responseListener, errorListener);
        this.settings = settings;
        this.status = status;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // The id is read from the settings screen's preferences at send time; if no "uyeId" is
        // stored, the default 0 is sent as "0".
        params.put("uyeId", String.valueOf(this.settings.prefs.getInt("uyeId", 0)));
        params.put("durum", this.status);
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }
}
