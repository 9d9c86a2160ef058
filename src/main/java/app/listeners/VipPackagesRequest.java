/*
 * Builds the POST (Volley method 1) to Paketler from the Vip screen. It sends the stored member
 * id, a fixed tur of "1" and the app id resource.
 */
package app.listeners;

import com.brivovex.friends.R;
import com.brivovex.friends.Vip;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class VipPackagesRequest extends StringRequest {
    public final Vip vipScreen;

    public VipPackagesRequest(Vip vipScreen, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(1, "http://service.example/api.php?param=Paketler", responseListener, errorListener);
        this.vipScreen = vipScreen;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // A missing uyeId in prefs goes out as "0", since getInt falls back to its default.
        params.put("uyeId", String.valueOf(vipScreen.prefs.getInt("uyeId", 0)));
        params.put("tur", "1");
        params.put("app_id", vipScreen.getString(R.string.app_id));
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }
}
