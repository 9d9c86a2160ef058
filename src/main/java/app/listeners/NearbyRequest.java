/*
 * Volley POST that sends the stored mail, a caller-supplied numara and the app_id string resource
 * to a fixed endpoint, delivering the string reply to the given listeners.
 */
package app.listeners;

import com.android.volley.Request;
import com.brivovex.friends.R;
import com.brivovex.friends.Yakindakiler;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class NearbyRequest extends StringRequest {
    public final Yakindakiler yakindakiler;
    /**
     * Set once at construction and sent as its decimal text; only the caller decides its value.
     */
    public final int numara;

    public NearbyRequest(Yakindakiler yakindakiler,
                                Response.Listener<String> listener,
                                Response.ErrorListener errorListener,
                                int numara) {
        super(Request.Method.POST, "https://backend.example/api.php?param=YakinGetir", listener, errorListener);
        this.yakindakiler = yakindakiler;
        this.numara = numara;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Read when Volley builds the body, so it reflects the mail value stored in prefs at send
        // time.
        params.put("mail", yakindakiler.prefs.getString("mail", null));
        params.put("numara", String.valueOf(numara));
        params.put("app_id", yakindakiler.getString(R.string.app_id));
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }
}
