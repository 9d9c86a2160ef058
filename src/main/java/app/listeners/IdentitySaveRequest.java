/*
 * Builds the POST to KimlikKaydet that uploads one image from the KimlikDogrula screen. When
 * Volley builds the body it reads imageBase64 and pickTarget from the activity, together with the
 * stored member id and mail.
 */
package app.listeners;

import com.brivovex.friends.KimlikDogrula;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class IdentitySaveRequest extends StringRequest {
    public final KimlikDogrula verifyActivity;

    public IdentitySaveRequest(KimlikDogrula verifyActivity, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, "https://service.example/api.php?param=KimlikKaydet", responseListener, errorListener);
        this.verifyActivity = verifyActivity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uyeId", String.valueOf(verifyActivity.prefs.getInt("uyeId", 0)));
        params.put("mail", verifyActivity.prefs.getString("mail", null));
        // Both image fields must be set before the request is queued, because the body is built
        // later from their values at that moment.
        params.put("resim", verifyActivity.imageBase64);
        params.put("resim_no", String.valueOf(verifyActivity.pickTarget));
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }
}
