package app.listeners;

import com.brivovex.friends.Mesaj;

import java.util.HashMap;
import java.util.Map;

public final class MesajDetayRequest extends z2.k_2 {
    public final Mesaj chatScreen;

    public MesajDetayRequest(Mesaj mesaj, y2.q_2.b_2 responseListener, y2.q_2.a_2 errorListener) {
        super(1, "http://app.example/api.php?param=MesajDetay", responseListener, errorListener);
        this.chatScreen = mesaj;
    }

    @Override
    public final Map<String, String> j() {
        Map<String, String> params = new HashMap<>();
        params.put("gonderen", this.chatScreen.ownId);
        params.put("alici", this.chatScreen.guestId);
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }
}
