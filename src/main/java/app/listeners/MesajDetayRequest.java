/*
 * Volley POST to the MesajDetay endpoint that names the two sides of a chat: the current user's id
 * as sender and the guest id as receiver, both taken from the Mesaj screen.
 */
package app.listeners;

import com.android.volley.Request;
import com.brivovex.friends.Mesaj;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class MesajDetayRequest extends StringRequest {
    public final Mesaj chatScreen;

    public MesajDetayRequest(Mesaj mesaj, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, "http://app.example/api.php?param=MesajDetay", responseListener, errorListener);
        this.chatScreen = mesaj;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // ownId is read at send time; MesajUserLoader fills it from the server, so a request sent
        // before that reply arrives carries whatever value ownId held then.
        params.put("gonderen", this.chatScreen.ownId);
        params.put("alici", this.chatScreen.guestId);
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }
}
