/*
 * Volley POST request that sends the current member's gold amount to the server's update endpoint.
 * The form parameters are built in getParams from LuckyWheel's prefs and the amount passed at
 * construction.
 */
package app.listeners;

import com.android.volley.Request;

import com.brivovex.friends.LuckyWheel;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class GoldUpdateRequest extends StringRequest {
    public final int gold;
    public final LuckyWheel wheel;

    public Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        // If the "uyeId" preference is missing, it is sent as "0".
        hashMap.put("uyeId", String.valueOf(this.wheel.prefs.getInt("uyeId", 0)));
        hashMap.put("altin", String.valueOf(this.gold));
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        return hashMap;
    }

    public GoldUpdateRequest(LuckyWheel luckyWheel, Response.Listener<String> responseListener, Response.ErrorListener errorListener,
                             int i) {
        super(Request.Method.POST, "http://appserver.example/api.php?param=altinGuncelle", responseListener, errorListener);
        this.wheel = luckyWheel;
        this.gold = i;
    }
}
