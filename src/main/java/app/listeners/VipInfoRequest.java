/*
 * POSTs the member's uyeId to the Info endpoint as a Volley string request, reading it from the
 * Vip screen's prefs when the body is built; a missing uyeId is sent as "0", and replies and
 * errors go to the listeners passed in.
 */
package app.listeners;

import com.android.volley.Request;
import com.brivovex.friends.Vip;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class VipInfoRequest extends StringRequest {

    public final Vip vip;

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uyeId", String.valueOf(this.vip.prefs.getInt("uyeId", 0)));
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        return hashMap;
    }

    public VipInfoRequest(Vip vip, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, "http://backend.example/api.php?param=Info", responseListener, errorListener);
        this.vip = vip;
    }
}
