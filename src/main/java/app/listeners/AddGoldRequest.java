/*
 * Builds a Volley POST to the AltinEkle endpoint whose form body carries the stored mail and a
 * gold amount. The caller supplies the response and error listeners and adds the request to a
 * queue.
 */
package app.listeners;

import com.brivovex.friends.Mesaj;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class AddGoldRequest extends StringRequest {
    public final Mesaj messageScreen;
    public final int gold;

    public AddGoldRequest(Mesaj messageScreen, Response.Listener<String> responseListener, Response.ErrorListener errorListener, int gold) {
        super(Request.Method.POST, "http://service.example/api.php?param=AltinEkle", responseListener, errorListener);
        this.messageScreen = messageScreen;
        this.gold = gold;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // The mail is read from myPrefs when Volley builds the body, not when the request is
        // constructed, and it is null if none is stored.
        params.put("mail", messageScreen.myPrefs.getString("mail", null));
        params.put("altin", String.valueOf(gold));
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }
}
