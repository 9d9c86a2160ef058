/*
 * Volley POST request to the server's boost endpoint. It sends the member id that ProfileFragment
 * keeps in shared preferences. The reply goes to the listeners passed in, such as
 * BoostResponseListener.
 */
package app.listeners;

import com.android.volley.Request;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class BoostRequest extends StringRequest {
  public final ProfileFragment fragment;

  public BoostRequest(ProfileFragment fragment, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
    super(Request.Method.POST, "http://datingapi.example/api.php?param=BoostAl", responseListener, errorListener);
    this.fragment = fragment;
  }

  /**
   * Volley calls this when it builds the form body, so the id is read at send time. If no "uyeId"
   * is stored, "0" is sent.
   */
  @Override
  public final Map<String, String> getParams() {
    Map<String, String> params = new HashMap<>();
    params.put("uyeId", String.valueOf(fragment.prefs.getInt("uyeId", 0)));
    params.put("Content-Type", "application/json; charset=utf-8");
    return params;
  }
}
