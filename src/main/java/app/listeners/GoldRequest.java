/*
 * Volley POST that sends the stored member id and the app_id string resource to a fixed endpoint,
 * passing the string reply to the caller's listeners.
 */
package app.listeners;

import com.android.volley.Request;

import com.brivovex.friends.LuckyWheel;
import com.brivovex.friends.R;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class GoldRequest extends StringRequest {
    public final LuckyWheel luckyWheel;

    public GoldRequest(LuckyWheel luckyWheel,
                              Response.Listener<String> listener,
                              Response.ErrorListener errorListener) {
        super(Request.Method.POST, "http://backend.example/api.php?param=getAltin", listener, errorListener);
        this.luckyWheel = luckyWheel;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The id is read from the LuckyWheel's prefs when Volley builds the body; a missing uyeId
        // key yields 0, which is sent as the text "0".
        params.put("uyeId", luckyWheel.prefs.getInt("uyeId", 0) + "");
        params.put("app_id", luckyWheel.getString(R.string.app_id));
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }
}
