/*
 * Volley POST request for a MessagesFragment. It sends the member id from the fragment's prefs
 * along with the number given at construction as "numara". The values are read only when Volley
 * calls getParams, so the member id is the one in prefs at send time.
 */
package app.listeners;

import com.android.volley.Request;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class NewMessagesRequest extends StringRequest {
    public final MessagesFragment fragment;
    public final int number;

    public Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        // If "uyeId" is missing from prefs, it is sent as "0".
        hashMap.put("uyeId", String.valueOf(this.fragment.prefs.getInt("uyeId", 0)));
        hashMap.put("numara", String.valueOf(number));
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        return hashMap;
    }

    public NewMessagesRequest(MessagesFragment
                                      messagesFragment, Response.Listener<String> responseListener, Response.ErrorListener errorListener,
                              int i) {
        super(Request.Method.POST, "http://appserver.example/api.php?param=YeniMesajGetir", responseListener, errorListener);
        this.fragment = messagesFragment;
        this.number = i;
    }
}
