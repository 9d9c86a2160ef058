package app.listeners;

import java.util.HashMap;
import java.util.Map;

public final class LikeCommentRequest extends z2.k_2 {
    public final LikesFragment fragment;
    public final String toId;

    public Map<String, String> j() {
        HashMap hashMap = new HashMap();
        android.support.v4.media.a_2.h(this.fragment.prefs, "uyeId", 0, hashMap, "uyeId");
        hashMap.put("toid", this.toId);
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        return hashMap;
    }

    public LikeCommentRequest(LikesFragment
                                      likesFragment, y2.q_2.b_2 responseListener, y2.q_2.a_2 errorListener,
                              String str) {
        super(1, "http://appserver.example/api.php?param=BegeniAt", responseListener, errorListener);
        this.fragment = likesFragment;
        this.toId = str;
    }
}
