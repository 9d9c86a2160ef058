package app.listeners;

import com.brivovex.friends.FingerEslesme;
import com.brivovex.friends.R;

import java.util.HashMap;
import java.util.Map;

public final class EslesmeKontrolRequest extends z2.k_2 {
    public final FingerEslesme fingerScreen;

    public EslesmeKontrolRequest(FingerEslesme eslesme, y2.q_2.b_2 responseListener, y2.q_2.a_2 errorListener) {
        super(1, "http://app.example/api.php?param=EslesmeKontrol", responseListener, errorListener);
        this.fingerScreen = eslesme;
    }

    @Override
    public final Map<String, String> j() {
        HashMap<String, String> params = new HashMap<>();
        android.support.v4.media.a_2.h(this.fingerScreen.prefs, "uyeId", 0, params, "uyeId");
        params.put("cinsiyet", String.valueOf(this.fingerScreen.gender));
        params.put("ulke", this.fingerScreen.country);
        params.put("app_id", this.fingerScreen.getString(R.string.app_id));
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }
}
