/*
 * Reads the "desc" array from a JSON response and passes each element's "data_desc" string to the
 * held screen's loadHtml, in array order.
 */
package app.listeners;

import com.android.volley.Response;
import com.brivovex.friends.Sozlesme;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AgreementResponseHandler implements Response.Listener<JSONObject> {
    public final Sozlesme agreementScreen;

    @Override
    public final void onResponse(final JSONObject jsonObject) {
        try {
            System.out.println(jsonObject);
            // A missing key or a non-object element throws inside the loop and the catch below
            // absorbs it, so elements already passed to loadHtml stay loaded.
            final JSONArray descriptions = jsonObject.getJSONArray("desc");
            for (int i = 0; i < descriptions.length(); ++i) {
                agreementScreen.loadHtml(descriptions.getJSONObject(i).getString("data_desc"));
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    public AgreementResponseHandler(Sozlesme agreementScreen) {
        this.agreementScreen = agreementScreen;
    }
}
