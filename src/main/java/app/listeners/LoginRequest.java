/*
 * Sends the login form to the backend's UyeGiris endpoint as a Volley POST, and hands the response
 * and any error to the listeners the caller supplies. getParams reads the mail and password
 * fields, the device id and the app id resource from the Giris screen only when Volley builds the
 * request body.
 */
package app.listeners;

import com.android.volley.Request;

import com.brivovex.friends.Giris;
import com.brivovex.friends.R;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class LoginRequest extends StringRequest {
    public final Giris loginScreen;

    public LoginRequest(Giris loginScreen, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, "https://backend.example/api.php?param=UyeGiris", listener, errorListener);
        this.loginScreen = loginScreen;
    }

    @Override
    public Map<String, String> getParams() {
        // These values are read at send time, not in the constructor, so the text sent is whatever
        // the fields hold when the queue dispatches the request. Content-Type goes in as an
        // ordinary form parameter next to the others.
        Map<String, String> params = new HashMap<>();
        params.put("mail", loginScreen.mailField.getText().toString());
        params.put("sifre", loginScreen.passwordField.getText().toString());
        params.put("device_id", loginScreen.deviceId);
        params.put("app_id", loginScreen.getString(R.string.app_id));
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }
}
