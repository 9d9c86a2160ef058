package app.listeners;

import com.brivovex.friends.Giris;
import com.brivovex.friends.R;

import java.util.HashMap;
import java.util.Map;

public final class LoginRequest extends z2.k_2 {
    public final Giris loginScreen;

    public LoginRequest(Giris loginScreen, y2.q_2.b_2 listener, y2.q_2.a_2 errorListener) {
        super(1, "http://backend.example/api.php?param=UyeGiris", listener, errorListener);
        this.loginScreen = loginScreen;
    }

    @Override
    public Map<String, String> j() {
        Map<String, String> map = new HashMap<>();
        map.put("mail", loginScreen.mailField.getText().toString());
        map.put("sifre", loginScreen.passwordField.getText().toString());
        map.put("device_id", loginScreen.deviceId);
        map.put("app_id", loginScreen.getString(R.string.app_id));
        map.put("Content-Type", "application/json; charset=utf-8");
        return map;
    }
}
