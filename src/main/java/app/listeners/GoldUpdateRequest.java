package app.listeners;

import com.brivovex.friends.LuckyWheel;

import java.util.HashMap;
import java.util.Map;

public final class GoldUpdateRequest extends z2.k_2 {
    public final int gold;
    public final LuckyWheel wheel;

    public Map<String, String> j() {
        HashMap hashMap = new HashMap();
        android.support.v4.media.a_2.h(this.wheel.prefs, "uyeId", 0, hashMap, "uyeId");
        hashMap.put("altin", String.valueOf(this.gold));
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        return hashMap;
    }

    public GoldUpdateRequest(LuckyWheel luckyWheel, y2.q_2.b_2 responseListener, y2.q_2.a_2 errorListener,
                             int i) {
        super(1, "http://appserver.example/api.php?param=altinGuncelle", responseListener, errorListener);
        this.wheel = luckyWheel;
        this.gold = i;
    }
}
