/*
 * Volley POST that asks the BoostStart endpoint to start a boost for the signed-in member, who is
 * identified only by the mail stored in the members fragment's preferences. The form body is built
 * in getParams, which Volley calls when it encodes the request for sending.
 */
package app.listeners;

import com.android.volley.Request;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class BoostStartRequest extends StringRequest {
    public final MembersFragment fragment;

    public BoostStartRequest(MembersFragment fragment, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, "http://app.example/api.php?param=BoostStart", responseListener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("mail", this.fragment.prefs.getString("mail", null));
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }
}
