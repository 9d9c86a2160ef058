/*
 * Inspects the server reply after an image send. When durum is 0, it opens the ad dialog on the
 * message screen by showing adModal and animating adPopup with showAnimation. Other codes and
 * unparsable bodies change nothing on screen; failures are only logged.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Mesaj;

import org.json.JSONObject;
import com.android.volley.Response;

public final class SendImageResponseListener implements Response.Listener<String> {

    public final Mesaj message;

    @Override
    public final void onResponse(String response) {
        try {
            if (new JSONObject(response).getInt("durum") == 0) {
                this.message.adModal.setVisibility(View.VISIBLE);
                Mesaj mesaj = this.message;
                mesaj.adPopup.startAnimation(mesaj.showAnimation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SendImageResponseListener(Mesaj mesaj) {
        this.message = mesaj;
    }
}
