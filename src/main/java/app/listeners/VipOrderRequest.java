/*
 * Volley POST request that reports a Vip screen purchase to the server, sending the member's
 * uyeId, selectedId as paket_id, the app_id resource, and the signature and signed JSON given at
 * construction.
 */
package app.listeners;

import com.brivovex.friends.R;
import com.brivovex.friends.Vip;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class VipOrderRequest extends StringRequest {
    public final Vip vipScreen;
    public final String signature;
    public final String json;

    public VipOrderRequest(Vip vip, Response.Listener<String> listener, Response.ErrorListener errorListener, String imza, String signData) {
        // Method 1 is Volley's Request.Method.POST.
        super(1, "http://api.example/api.php?param=VipOl", listener, errorListener);
        this.vipScreen = vip;
        this.signature = imza;
        this.json = signData;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        // uyeId and selectedId are read from the screen at send time, while signature and json are
        // fixed when the request is made.
        params.put("uyeId", String.valueOf(vipScreen.prefs.getInt("uyeId", 0)));
        params.put("paket_id", vipScreen.selectedId);
        params.put("app_id", vipScreen.getString(R.string.app_id));
        params.put("signature", signature);
        params.put("json", json);
        params.put("Content-Type", "application/json; charset=utf-8");

        return params;
    }
}
