package app.listeners;

import com.brivovex.friends.Ayarlar;

import java.util.HashMap;
import java.util.Map;

public final class BildirimRequest extends z2.k_2 {
    public final Ayarlar settings;
    public final String status;

    public BildirimRequest(Ayarlar settings, y2.q_2.b_2 responseListener, y2.q_2.a_2 errorListener, String status) {
        super(1, "http://app.example/api.php?param=Bildirim", responseListener, errorListener);
        this.settings = settings;
        this.status = status;
    }

    @Override
    public final Map<String, String> j() {
        HashMap<String, String> params = new HashMap<>();
        android.support.v4.media.a_2.h(this.settings.prefs, "uyeId", 0, params, "uyeId");
        params.put("durum", this.status);
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }
}
