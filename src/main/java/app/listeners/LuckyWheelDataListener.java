/*
 * Handles the lucky wheel's data response by storing the diamond balance and spin cost on the
 * LuckyWheel, showing the balance, and making the play button enabled and fully opaque.
 */
package app.listeners;

import com.brivovex.friends.LuckyWheel;
import com.brivovex.friends.R;

import org.json.JSONObject;
import com.android.volley.Response;

public final class LuckyWheelDataListener implements Response.Listener<String> {
    public final LuckyWheel wheel;

    public LuckyWheelDataListener(LuckyWheel wheel) {
        this.wheel = wheel;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            wheel.diamonds = jsonObject.getInt("altin");
            wheel.spinCost = jsonObject.getInt("cark");
            wheel.myDiamond.setText(jsonObject.getString("altin"));
            // If "altin" or "cark" is missing or not numeric, getInt throws before this point, so
            // the play button keeps its earlier state and the exception is only printed.
            wheel.findViewById(R.id.play).setEnabled(true);
            wheel.findViewById(R.id.play).setAlpha(1f);
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
