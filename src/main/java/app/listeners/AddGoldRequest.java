package app.listeners;

import com.brivovex.friends.Mesaj;

import java.util.HashMap;
import java.util.Map;

import y2.q_2;
import z2.k_2;

public final class AddGoldRequest extends k_2 {
    public final Mesaj messageScreen;
    public final int gold;

    public AddGoldRequest(Mesaj messageScreen, q_2.b_2 responseListener, q_2.a_2 errorListener, int gold) {
        super(1, "http://service.example/api.php?param=AltinEkle", responseListener, errorListener);
        this.messageScreen = messageScreen;
        this.gold = gold;
    }

    @Override
    public final Map<String, String> j() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mail", messageScreen.prefs.getString("mail", null));
        params.put("altin", String.valueOf(gold));
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }
}
