/*
 * Handles a Volley string reply for the Mesaj screen: the body is parsed as JSON, and the screen
 * closes through onBackPressed only when "durum" is 1.
 */
package app.listeners;

import com.brivovex.friends.Mesaj;

import org.json.JSONObject;
import com.android.volley.Response;

public final class DeleteMessageResponseListener implements Response.Listener<String> {
    public final Mesaj messageScreen;

    public DeleteMessageResponseListener(Mesaj messageScreen) {
        this.messageScreen = messageScreen;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Any other durum value leaves the screen open. A non-JSON body or a missing key
            // throws, and the exception is only printed.
            if (jsonObject.getInt("durum")==1) {
                messageScreen.onBackPressed();
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
