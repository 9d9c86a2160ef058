package app.listeners;

import com.brivovex.friends.UyeDetay;

import java.util.HashMap;
import java.util.Map;

import y2.q_2;
import z2.k_2;

public final class LikeRequest extends k_2 {
    public final UyeDetay detail;

    public LikeRequest(UyeDetay detail, q_2.b_2 responseListener, q_2.a_2 errorListener) {
        super(1, "http://service.example/api.php?param=BegeniAt", responseListener, errorListener);
        this.detail = detail;
    }

    @Override
    public final Map<String, String> j() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uyeId", String.valueOf(detail.preferences.getInt("uyeId", 0)));
        params.put("toid", detail.memberId);
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }
}
