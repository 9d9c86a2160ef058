/*
 * Volley POST request to the server's YeniUyeGetir action, sending the stored mail, the numara
 * given at construction and the app id as form parameters. The response and any error go to the
 * listeners passed in.
 */
package app.listeners;

import com.brivovex.friends.R;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class NewMemberRequest extends StringRequest {

    public final MembersFragment owner;
    /**
     * numara is final, so each value needs its own request object.
     */
    public final int numara;

    /**
     * Volley calls getParams when it builds the request body, so the mail is read from prefs at
     * send time rather than at construction.
     */
    @Override
    public final Map<String, String> getParams() {
        final Map<String, String> params = new HashMap<String, String>();

        params.put("mail", owner.prefs.getString("mail", null));
        params.put("numara", String.valueOf(this.numara));
        params.put("app_id", owner.getString(R.string.app_id));
        params.put("Content-Type", "application/json; charset=utf-8");

        return params;
    }

    public NewMemberRequest(MembersFragment owner, Response.Listener<String> onSuccess, Response.ErrorListener onError, int numara) {
        super(Request.Method.POST, "http://appserver.example/api.php?param=YeniUyeGetir", onSuccess, onError);
        this.owner = owner;
        this.numara = numara;
    }

}
