/*
 * Volley POST request that asks the server to block the partner shown on a Mesaj screen, taking
 * both ids from that screen.
 */
package app.listeners;

import com.brivovex.friends.Mesaj;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class BlockUserRequest extends StringRequest {
    public final Mesaj mesaj;

    public BlockUserRequest(Mesaj mesaj, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, "http://api.example/api.php?param=Engelle", listener, errorListener);
        this.mesaj = mesaj;
    }

    /**
     * Volley calls getParams when it encodes the form body, so both ids are read at send time, not
     * at construction; userid is the screen's ownId and blockid its guestId.
     */
    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        params.put("userid", mesaj.ownId);
        params.put("blockid", mesaj.guestId);
        params.put("Content-Type", "application/json; charset=utf-8");

        return params;
    }
}
