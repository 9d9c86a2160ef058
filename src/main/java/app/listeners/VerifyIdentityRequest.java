package app.listeners;

import com.brivovex.friends.KimlikDogrula;

import java.util.HashMap;
import java.util.Map;

import y2.q_2;
import z2.k_2;

public final class VerifyIdentityRequest extends k_2 {
    public final KimlikDogrula screen;

    public VerifyIdentityRequest(KimlikDogrula screen, q_2.b_2 responseListener, q_2.a_2 errorListener) {
        super(1, "http://api.example/api.php?param=Dogrula", responseListener, errorListener);
        this.screen = screen;
    }

    @Override
    public final Map<String, String> j() {
        HashMap<String, String> params = new HashMap<>();
        android.support.v4.media.a_2.h(screen.prefs, "uyeId", 0, params, "uyeId");
        params.put("mail", screen.prefs.getString("mail", null));
        params.put("isim", screen.nameInput.getText().toString());
        params.put("telefon", screen.phoneInput.getText().toString());
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }
}
