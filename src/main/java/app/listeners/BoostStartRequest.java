package app.listeners;

import java.util.HashMap;
import java.util.Map;

public final class BoostStartRequest extends z2.k_2 {
    public final BoostFragment fragment;

    public BoostStartRequest(BoostFragment fragment, y2.q_2.b_2 responseListener, y2.q_2.a_2 errorListener) {
        super(1, "http://app.example/api.php?param=BoostStart", responseListener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public final Map<String, String> j() {
        Map<String, String> params = new HashMap<>();
        params.put("mail", this.fragment.prefs.getString("mail", null));
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }
}
