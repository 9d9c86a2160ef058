/*
 * Volley string POST that sends two values as form parameters: the signed-in member's id, read
 * from the fragment's ayar store, and a target member id. The caller supplies the response and
 * error listeners, and Volley builds the parameters when it asks for the body.
 */
package app.listeners;

import com.android.volley.Request;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class LikeBackRequest extends StringRequest {
    public final LikesFragment fragment;
    public final String toId;

    public Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        // uyeId falls back to 0 when ayar holds no such key, so the request still goes out with
        // "0".
        hashMap.put("uyeId", String.valueOf(this.fragment.ayar.getInt("uyeId", 0)));
        hashMap.put("toid", this.toId);
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        return hashMap;
    }

    public LikeBackRequest(LikesFragment
                                      likesFragment, Response.Listener<String> responseListener, Response.ErrorListener errorListener,
                              String str) {
        // The method and endpoint are fixed; only the listeners and target id vary between
        // requests.
        super(Request.Method.POST, "http://appserver.example/api.php?param=BegeniAt", responseListener, errorListener);
        this.fragment = likesFragment;
        // str is the target member's id as text and is sent unchanged as toid.
        this.toId = str;
    }
}
