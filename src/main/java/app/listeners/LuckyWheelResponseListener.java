/*
 * Parses the wheel status reply, storing "altin" in diamonds and "cark" in spinCost on LuckyWheel,
 * then shows the "altin" value in myDiamond. If parsing fails partway, any fields already set keep
 * their new values.
 */
package app.listeners;

import com.brivovex.friends.LuckyWheel;

import org.json.JSONObject;
import com.android.volley.Response;

public final class LuckyWheelResponseListener implements Response.Listener<String> {
    public final LuckyWheel luckyWheel;

    public void onResponse(
            String
                    obj) {
        try {
            JSONObject response = new JSONObject(obj);
            luckyWheel.diamonds = response.getInt("altin");
            luckyWheel.spinCost = response.getInt("cark");
            luckyWheel.myDiamond.setText(response.getString("altin"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LuckyWheelResponseListener(LuckyWheel luckyWheel) {
        this.luckyWheel = luckyWheel;
    }
}
