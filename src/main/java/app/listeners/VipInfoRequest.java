package app.listeners;

import com.brivovex.friends.Vip;

import java.util.HashMap;
import java.util.Map;

public final class VipInfoRequest extends z2.k_2 {

    public final Vip vip;

    @Override
    public final Map<String, String> j() {
        HashMap<String, String> hashMap = new HashMap<>();
        android.support.v4.media.a_2.h(this.vip.prefs, "uyeId", 0, hashMap, "uyeId");
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        return hashMap;
    }

    public VipInfoRequest(Vip vip, y2.q_2.b_2 responseListener, y2.q_2.a_2 errorListener) {
        super(1, "http://backend.example/api.php?param=Info", responseListener, errorListener);
        this.vip = vip;
    }
}
