/*
 * A Volley POST string request to the EngelKaldir endpoint that sends the screen's ownId as
 * "userid" and its guestId as "blockid".
 */
package app.listeners;

import com.android.volley.Request;
import com.brivovex.friends.Mesaj;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class UnblockRequest extends StringRequest {
    public final Mesaj messageScreen;

    @Override
    public final Map<String, String> getParams() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        // Both ids are read when Volley calls getParams, not in the constructor, so values the
        // screen holds at send time are the ones posted.
        hashMap.put("userid", messageScreen.ownId);
        hashMap.put("blockid", messageScreen.guestId);
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        return hashMap;
    }

    public UnblockRequest(Mesaj messageScreen, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, "http://service.example/api.php?param=EngelKaldir", responseListener, errorListener);
        this.messageScreen = messageScreen;
    }
}
