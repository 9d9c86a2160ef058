package app.listeners;

import com.brivovex.friends.R;
import com.brivovex.friends.Yakindakiler;

import java.util.HashMap;
import java.util.Map;

public final class NearbyRequest extends z2.k_2 {
    public final Yakindakiler yakindakiler;
    public final int numara;

    public NearbyRequest(Yakindakiler yakindakiler,
                                y2.q_2.b_2 listener,
                                y2.q_2.a_2 errorListener,
                                int numara) {
        super(1, "http://backend.example/api.php?param=YakinGetir", listener, errorListener);
        this.yakindakiler = yakindakiler;
        this.numara = numara;
    }

    @Override
    public Map<String, String> j() {
        Map<String, String> headers = new HashMap<>();
        headers.put("mail", yakindakiler.prefs.getString("mail", null));
        headers.put("numara", String.valueOf(numara));
        headers.put("app_id", yakindakiler.getString(R.string.app_id));
        headers.put("Content-Type", "application/json; charset=utf-8");
        return headers;
    }
}
