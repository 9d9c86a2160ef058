/*
 * Builds a Volley POST that sends a Mesaj's ownId and guestId to a fixed endpoint as form
 * parameters, and hands the raw string reply to the caller's listeners.
 */
package app.listeners;

import com.android.volley.Request;

import com.brivovex.friends.Mesaj;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class DeleteMessageRequest extends StringRequest {
    public final Mesaj mesaj;

    public DeleteMessageRequest(Mesaj mesaj,
                                Response.Listener<String> listener,
                                Response.ErrorListener errorListener) {
        super(Request.Method.POST, "http://backend.example/api.php?param=MesajSil", listener, errorListener);
        this.mesaj = mesaj;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Volley calls getParams when it encodes the body, so the ids are read from mesaj at send
        // time, not when the request is constructed.
        params.put("gonderen", mesaj.ownId);
        params.put("alici", mesaj.guestId);
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }
}
