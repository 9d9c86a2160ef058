package app.listeners;

import java.util.HashMap;
import java.util.Map;

public final class NewMessagesRequest extends z2.k_2 {
    public final MessagesFragment fragment;
    public final int number;

    public Map<String, String> j() {
        HashMap hashMap = new HashMap();
        android.support.v4.media.a_2.h(this.fragment.prefs, "uyeId", 0, hashMap, "uyeId");
        hashMap.put("numara", String.valueOf(number));
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        return hashMap;
    }

    public NewMessagesRequest(MessagesFragment
                                      messagesFragment, y2.q_2.b_2 responseListener, y2.q_2.a_2 errorListener,
                              int i) {
        super(1, "http://appserver.example/api.php?param=YeniMesajGetir", responseListener, errorListener);
        this.fragment = messagesFragment;
        this.number = i;
    }
}
