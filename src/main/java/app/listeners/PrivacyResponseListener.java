/*
 * Feeds the privacy text from a Volley JSON response into the Gizlilik screen: each object in the
 * "desc" array has its "data_desc" string passed to loadHtml, in array order.
 */
package app.listeners;

import com.android.volley.Response;
import com.brivovex.friends.Gizlilik;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PrivacyResponseListener implements Response.Listener<JSONObject> {

    public final Gizlilik privacy;

    @Override
    public final void onResponse(JSONObject response) {
        JSONArray descriptions;
        try {
            System.out.println(response);
            descriptions = response.getJSONArray("desc");
            for (int i = 0; i < descriptions.length(); i++) {
                this.privacy.loadHtml(descriptions.getJSONObject(i).getString("data_desc"));
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    public PrivacyResponseListener(Gizlilik gizlilik) {
        this.privacy = gizlilik;
    }
}
