package app.listeners;

import com.brivovex.friends.Mesaj;

import org.json.JSONObject;

public final class MessageStatusListener implements y2.q_2.b_2 {
    public final Mesaj messageScreen;

    public MessageStatusListener(Mesaj messageScreen) {
        this.messageScreen = messageScreen;
    }

    @Override
    public void a(Object o) {
        String response = (String) o;
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("durum")==1) {
                messageScreen.onBackPressed();
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
