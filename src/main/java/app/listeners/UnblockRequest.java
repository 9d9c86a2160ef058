package app.listeners;

import com.brivovex.friends.Mesaj;

import java.util.HashMap;
import java.util.Map;

public final class UnblockRequest extends z2.k_2 {
    public final Mesaj messageScreen;

    @Override
    public final Map<String, String> j() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("userid", messageScreen.ownId);
        hashMap.put("blockid", messageScreen.guestId);
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        return hashMap;
    }

    public UnblockRequest(Mesaj messageScreen, y2.q_2.b_2 responseListener, y2.q_2.a_2 errorListener) {
        super(1, "http://service.example/api.php?param=EngelKaldir", responseListener, errorListener);
        this.messageScreen = messageScreen;
    }
}
