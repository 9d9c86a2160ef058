/*
 * Volley POST request for YeniKullanici that sends the stored mail, a caller-supplied numara and
 * the app_id string resource, read when Volley builds the body.
 */
package app.listeners;

import com.brivovex.friends.R;
import com.brivovex.friends.YeniKullanici;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class NewUserRequest extends StringRequest {
    public final YeniKullanici kullanici;
    public final int numara;

    public NewUserRequest(YeniKullanici kullanici, Response.Listener<String> listener, Response.ErrorListener errorListener, int numara) {
        super(Request.Method.POST, "http://api.example/api.php?param=YeniUyeGetir", listener, errorListener);
        this.kullanici = kullanici;
        this.numara = numara;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        // mail comes from the screen's preferences at send time rather than at construction.
        params.put("mail", kullanici.prefs.getString("mail", null));
        // numara is fixed at construction and sent as decimal text, e.g. 3 becomes "3".
        params.put("numara", String.valueOf(numara));
        params.put("app_id", kullanici.getString(R.string.app_id));
        params.put("Content-Type", "application/json; charset=utf-8");

        return params;
    }
}
