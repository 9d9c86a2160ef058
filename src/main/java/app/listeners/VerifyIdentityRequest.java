/*
 * Builds a Volley POST to a fixed URL with the stored uyeId and mail plus the name and phone typed
 * into the KimlikDogrula screen; the caller supplies both listeners.
 */
package app.listeners;

import com.brivovex.friends.KimlikDogrula;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class VerifyIdentityRequest extends StringRequest {
    public final KimlikDogrula screen;

    public VerifyIdentityRequest(KimlikDogrula screen, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, "https://api.example/api.php?param=Dogrula", responseListener, errorListener);
        this.screen = screen;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uyeId", String.valueOf(screen.prefs.getInt("uyeId", 0)));
        // mail is the value LoginResponseHandler saves on login; if it was never stored, null goes
        // into the map, just as uyeId falls back to 0.
        params.put("mail", screen.prefs.getString("mail", null));
        params.put("isim", screen.nameInput.getText().toString());
        params.put("telefon", screen.phoneInput.getText().toString());
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }
}
