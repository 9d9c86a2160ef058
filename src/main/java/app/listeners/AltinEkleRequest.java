/*
 * Builds a Volley POST that sends a coin amount to the AltinEkle endpoint for the member whose
 * mail is stored in the owning profile fragment's preferences. The form body is built in
 * getParams, so the mail is read when Volley sends the request, not when it is constructed.
 */
package app.listeners;

import com.android.volley.Request;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class AltinEkleRequest extends StringRequest {
    public final ProfileFragment owner;
    public final int coins;

    public AltinEkleRequest(ProfileFragment owner, Response.Listener<String> responseListener, Response.ErrorListener errorListener, int coins) {
        super(Request.Method.POST, "http://app.example/api.php?param=AltinEkle", responseListener, errorListener);
        this.owner = owner;
        this.coins = coins;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("mail", this.owner.prefs.getString("mail", null));
        // The amount is sent as decimal text, e.g. 150 becomes "150".
        params.put("altin", String.valueOf(this.coins));
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }
}
