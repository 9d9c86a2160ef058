/*
 * Builds a Volley POST to a fixed URL carrying the stored uyeId and the text in the Sifre screen's
 * passwordInput; the caller supplies both listeners.
 */
package app.listeners;

import com.brivovex.friends.Sifre;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class PasswordChangeRequest extends StringRequest {
    public final Sifre screen;

    public PasswordChangeRequest(Sifre screen, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, "https://api.example/api.php?param=SifreDegistir", responseListener, errorListener);
        this.screen = screen;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uyeId", String.valueOf(screen.prefs.getInt("uyeId", 0)));
        // Read when Volley builds the body, so the field's contents at send time are used; uyeId
        // falls back to 0 when none is stored.
        params.put("sifre", screen.passwordInput.getText().toString());
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }
}
