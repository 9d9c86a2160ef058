package app.listeners;

import com.brivovex.friends.Mesaj;

import java.util.HashMap;
import java.util.Map;

public final class DeleteMessageRequest extends z2.k_2 {
    public final Mesaj mesaj;

    public DeleteMessageRequest(Mesaj mesaj,
                                y2.q_2.b_2 listener,
                                y2.q_2.a_2 errorListener) {
        super(1, "http://backend.example/api.php?param=MesajSil", listener, errorListener);
        this.mesaj = mesaj;
    }

    @Override
    public Map<String, String> j() {
        Map<String, String> params = new HashMap<>();
        params.put("gonderen", mesaj.ownId);
        params.put("alici", mesaj.guestId);
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }
}
