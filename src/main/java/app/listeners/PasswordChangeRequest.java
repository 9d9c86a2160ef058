package app.listeners;

import com.brivovex.friends.Sifre;

import java.util.HashMap;
import java.util.Map;

import y2.q_2;
import z2.k_2;

public final class PasswordChangeRequest extends k_2 {
    public final Sifre screen;

    public PasswordChangeRequest(Sifre screen, q_2.b_2 responseListener, q_2.a_2 errorListener) {
        super(1, "http://api.example/api.php?param=SifreDegistir", responseListener, errorListener);
        this.screen = screen;
    }

    @Override
    public final Map<String, String> j() {
        HashMap<String, String> params = new HashMap<>();
        android.support.v4.media.a_2.h(screen.prefs, "uyeId", 0, params, "uyeId");
        params.put("sifre", screen.passwordInput.getText().toString());
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }
}
