/*
 * Sends a social-login member check to the SosyalUyeKontrol endpoint as a Volley POST. The body
 * carries the given mail plus the device id, push-service id and app id resource taken from the
 * VideoGiris screen, and the results go to the supplied listeners.
 */
package app.listeners;

import com.android.volley.Request;
import com.brivovex.friends.R;
import com.brivovex.friends.VideoGiris;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class SocialMemberCheckRequest extends StringRequest {
    public final String mail;
    public final VideoGiris videoScreen;

    public SocialMemberCheckRequest(VideoGiris videoScreen, Response.Listener<String> listener, Response.ErrorListener errorListener, String mail) {
        super(Request.Method.POST, "https://backend.example/api.php?param=SosyalUyeKontrol", listener, errorListener);
        this.videoScreen = videoScreen;
        this.mail = mail;
    }

    @Override
    public Map<String, String> getParams(){
        // The mail is fixed in the constructor, but androidId and pushService are read from the
        // screen only when Volley builds the body, so they must be set before the request is
        // dispatched.
        Map<String,String> params = new HashMap<>();
        params.put("mail", mail);
        params.put("device_id", videoScreen.androidId);
        params.put("onesignal", videoScreen.pushService);
        params.put("app_id",videoScreen.getString(R.string.app_id));
        params.put("Content-Type","application/json; charset=utf-8");
        return params;
    }
}
