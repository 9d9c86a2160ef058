/*
 * Builds the POST to BegeniAt for the UyeDetay screen. It carries the stored member id as uyeId
 * and the screen's memberId as toid.
 */
package app.listeners;

import com.brivovex.friends.UyeDetay;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class LikeRequest extends StringRequest {
    public final UyeDetay detail;

    public LikeRequest(UyeDetay detail, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, "http://service.example/api.php?param=BegeniAt", responseListener, errorListener);
        this.detail = detail;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // With no stored uyeId the body sends "0". memberId is read when the body is built, not at
        // construction.
        params.put("uyeId", String.valueOf(detail.preferences.getInt("uyeId", 0)));
        params.put("toid", detail.memberId);
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }
}
