package app.listeners;

import com.android.volley.Request;

import com.brivovex.friends.LuckyWheel;

import java.util.HashMap;
import java.util.Map;

public final class GoldUpdateRequest extends com.android.volley.toolbox.StringRequest {
    public final int gold;
    public final LuckyWheel wheel;

    public Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("uyeId", String.valueOf(this.wheel.prefs.getInt("uyeId", 0)));
        hashMap.put("altin", String.valueOf(this.gold));
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        return hashMap;
    }

    public GoldUpdateRequest(LuckyWheel luckyWheel, com.android.volley.Response.Listener<String> responseListener, com.android.volley.Response.ErrorListener errorListener,
                             int i) {
        super(Request.Method.POST, "http://appserver.example/api.php?param=altinGuncelle", responseListener, errorListener);
        this.wheel = luckyWheel;
        this.gold = i;
    }
}
