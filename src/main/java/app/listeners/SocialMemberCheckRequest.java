package app.listeners;

import com.brivovex.friends.R;
import com.brivovex.friends.VideoGiris;

import java.util.HashMap;
import java.util.Map;

public final class SocialMemberCheckRequest extends z2.k_2 {
    public final String mail;
    public final VideoGiris videoScreen;

    public SocialMemberCheckRequest(VideoGiris videoScreen, y2.q_2.b_2 listener, y2.q_2.a_2 errorListener, String mail) {
        super(1, "http://backend.example/api.php?param=SosyalUyeKontrol", listener, errorListener);
        this.videoScreen = videoScreen;
        this.mail = mail;
    }

    @Override
    public Map<String, String> j(){
        Map<String,String> params = new HashMap<>();
        params.put("mail", mail);
        params.put("device_id", videoScreen.androidId);
        params.put("onesignal", videoScreen.notificationTag);
        params.put("app_id",videoScreen.getString(R.string.app_id));
        params.put("Content-Type","application/json; charset=utf-8");
        return params;
    }
}
