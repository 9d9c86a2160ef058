package app.listeners;

import com.brivovex.friends.R;
import com.brivovex.friends.Vip;

import java.util.HashMap;
import java.util.Map;

import y2.q_2;
import z2.k_2;

public final class VipPackagesRequest extends k_2 {
    public final Vip vipScreen;

    public VipPackagesRequest(Vip vipScreen, q_2.b_2 responseListener, q_2.a_2 errorListener) {
        super(1, "http://service.example/api.php?param=Paketler", responseListener, errorListener);
        this.vipScreen = vipScreen;
    }

    @Override
    public final Map<String, String> j() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uyeId", String.valueOf(vipScreen.prefs.getInt("uyeId", 0)));
        params.put("tur", "1");
        params.put("app_id", vipScreen.getString(R.string.app_id));
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }
}
