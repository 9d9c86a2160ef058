/*
 * Posts an image message as a Volley string request to the ResimGonder endpoint; the form
 * parameters are read from the Mesaj screen when Volley builds the body, so ownId, guestId and
 * imageData must be set by the time the request is sent.
 */
package app.listeners;

import com.android.volley.Request;
import com.brivovex.friends.Mesaj;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class SendImageRequest extends StringRequest {

    public final Mesaj message;

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("gonderen", this.message.ownId);
        hashMap.put("alici", this.message.guestId);
        hashMap.put("resim", this.message.imageData);
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        return hashMap;
    }

    public SendImageRequest(Mesaj mesaj, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, "http://backend.example/api.php?param=ResimGonder", responseListener, errorListener);
        this.message = mesaj;
    }
}
