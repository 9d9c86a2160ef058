package app.listeners;

import java.util.HashMap;
import java.util.Map;

public final class AltinEkleRequest extends z2.k_2 {
    public final GoldStoreFragment owner;
    public final int coins;

    public AltinEkleRequest(GoldStoreFragment owner, y2.q_2.b_2 responseListener, y2.q_2.a_2 errorListener, int coins) {
        super(1, "http://app.example/api.php?param=AltinEkle", responseListener, errorListener);
        this.owner = owner;
        this.coins = coins;
    }

    @Override
    public final Map<String, String> j() {
        Map<String, String> params = new HashMap<>();
        params.put("mail", this.owner.prefs.getString("mail", null));
        params.put("altin", String.valueOf(this.coins));
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }
}
