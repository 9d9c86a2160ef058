package app.listeners;

import com.brivovex.friends.LuckyWheel;
import com.brivovex.friends.R;

import java.util.HashMap;
import java.util.Map;

public final class GoldRequest extends z2.k_2 {
    public final LuckyWheel luckyWheel;

    public GoldRequest(LuckyWheel luckyWheel,
                              y2.q_2.b_2 listener,
                              y2.q_2.a_2 errorListener) {
        super(1, "http://backend.example/api.php?param=getAltin", listener, errorListener);
        this.luckyWheel = luckyWheel;
    }

    @Override
    public Map<String, String> j() {
        Map<String, String> params = new HashMap<>();
        params.put("uyeId", luckyWheel.prefs.getInt("uyeId", 0) + "");
        params.put("app_id", luckyWheel.getString(R.string.app_id));
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }
}
