package app.listeners;

import com.brivovex.friends.Mesaj;

import java.util.HashMap;
import java.util.Map;

import y2.q_2;
import z2.k_2;

public final class GiftSendRequest extends k_2 {
    public final Mesaj screen;

    public GiftSendRequest(Mesaj screen, q_2.b_2 responseListener, q_2.a_2 errorListener) {
        super(1, "http://api.example/api.php?param=HediyeGonder", responseListener, errorListener);
        this.screen = screen;
    }

    @Override
    public final Map<String, String> j() {
        HashMap<String, String> params = new HashMap<>();
        params.put("gonderen", screen.ownId);
        params.put("alici", screen.guestId);
        params.put("hid", String.valueOf(screen.selectionFlag));
        params.put("altin", String.valueOf(screen.goldCount));
        params.put("resim", String.valueOf(screen.lastMessage));
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }
}
