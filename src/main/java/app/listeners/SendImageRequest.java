package app.listeners;

import com.brivovex.friends.Mesaj;

import java.util.HashMap;
import java.util.Map;

public final class SendImageRequest extends z2.k_2 {

    public final Mesaj message;

    @Override
    public final Map<String, String> j() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("gonderen", this.message.ownId);
        hashMap.put("alici", this.message.guestId);
        hashMap.put("resim", this.message.imageData);
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        return hashMap;
    }

    public SendImageRequest(Mesaj mesaj, y2.q_2.b_2 responseListener, y2.q_2.a_2 errorListener) {
        super(1, "http://backend.example/api.php?param=ResimGonder", responseListener, errorListener);
        this.message = mesaj;
    }
}
