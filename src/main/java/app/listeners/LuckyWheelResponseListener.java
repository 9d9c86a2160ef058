package app.listeners;

import com.brivovex.friends.LuckyWheel;

import org.json.JSONObject;

public final class LuckyWheelResponseListener implements y2.q_2.b_2 {
    public final LuckyWheel luckyWheel;

    public void a(
            Object
                    obj) {
        try {
            JSONObject response = new JSONObject((String) obj);
            luckyWheel.gold = response.getInt("altin");
            luckyWheel.spinCount = response.getInt("cark");
            luckyWheel.goldText.setText(response.getString("altin"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LuckyWheelResponseListener(LuckyWheel luckyWheel) {
        this.luckyWheel = luckyWheel;
    }
}
