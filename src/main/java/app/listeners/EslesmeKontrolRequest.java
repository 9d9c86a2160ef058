/*
 * Volley POST to the EslesmeKontrol endpoint that describes the FingerEslesme screen's current
 * search: member id, gender, country and the app id string resource. All values are read from the
 * screen in getParams, so they reflect its state when Volley sends the request rather than when
 * the request was constructed.
 */
package app.listeners;

import com.android.volley.Request;

import com.brivovex.friends.FingerEslesme;
import com.brivovex.friends.R;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class EslesmeKontrolRequest extends StringRequest {
    public final FingerEslesme fingerScreen;

    public EslesmeKontrolRequest(FingerEslesme eslesme, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, "http://app.example/api.php?param=EslesmeKontrol", responseListener, errorListener);
        this.fingerScreen = eslesme;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // A missing "uyeId" preference is sent as "0".
        params.put("uyeId", String.valueOf(this.fingerScreen.prefs.getInt("uyeId", 0)));
        // String.valueOf sends whatever the gender field holds in its string form.
        params.put("cinsiyet", String.valueOf(this.fingerScreen.gender));
        params.put("ulke", this.fingerScreen.country);
        params.put("app_id", this.fingerScreen.getString(R.string.app_id));
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }
}
