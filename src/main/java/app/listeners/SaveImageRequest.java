/*
 * Builds the POST to ResimKaydet for the Duzenle screen. It sends the stored member id and mail
 * with the resim data and the resimSec value, both read from the activity.
 */
package app.listeners;

import com.brivovex.friends.Duzenle;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class SaveImageRequest extends StringRequest {
    public final Duzenle duzenle;

    public SaveImageRequest(Duzenle duzenle, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, "http://service.example/api.php?param=ResimKaydet", responseListener, errorListener);
        this.duzenle = duzenle;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uyeId", String.valueOf(duzenle.prefs.getInt("uyeId", 0)));
        params.put("mail", duzenle.prefs.getString("mail", null));
        // resim and resimSec are read when Volley builds the body, so both must be set before
        // queuing, and changing them afterwards changes what is sent.
        params.put("resim", duzenle.resim);
        params.put("resim_no", String.valueOf(duzenle.resimSec));
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }
}
