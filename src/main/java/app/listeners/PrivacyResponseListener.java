package app.listeners;

import com.brivovex.friends.Gizlilik;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PrivacyResponseListener implements y2.q_2.b_2 {

    public final Gizlilik privacy;

    @Override
    public final void a(Object obj) {
        JSONArray descriptions;
        JSONObject response = (JSONObject) obj;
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
