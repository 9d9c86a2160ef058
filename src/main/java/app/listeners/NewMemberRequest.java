package app.listeners;

import com.brivovex.friends.R;

import java.util.HashMap;
import java.util.Map;

import y2.q_2;
import z2.k_2;

public final class NewMemberRequest extends k_2 {

    public final BoostFragment owner;
    public final int numara;

    @Override
    public final Map<String, String> j() {
        final Map<String, String> headers = new HashMap<String, String>();

        headers.put("mail", owner.prefs.getString("mail", null));
        headers.put("numara", String.valueOf(this.numara));
        headers.put("app_id", owner.getString(R.string.app_id));
        headers.put("Content-Type", "application/json; charset=utf-8");

        return headers;
    }

    public NewMemberRequest(BoostFragment owner, q_2.b_2 onSuccess, q_2.a_2 onError, int numara) {
        super(1, "http://appserver.example/api.php?param=YeniUyeGetir", onSuccess, onError);
        this.owner = owner;
        this.numara = numara;
    }

}
