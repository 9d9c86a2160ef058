/*
 * Volley success listener for an unblock request sent from the Mesaj screen. It reads "durum" from
 * the JSON reply and, on success, resets the block button and blockStatus so that the screen shows
 * the user as unblocked.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.brivovex.friends.Mesaj;
import com.brivovex.friends.R;

import org.json.JSONObject;

import com.android.volley.Response;

public final class UnblockResponseListener implements Response.Listener<String> {
    @Override
    public final void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            int durum = json.getInt("durum");

            // Only durum 1 changes anything; any other value leaves the screen as it was.
            if (durum == 1) {
                messageScreen.blockButton.setText(messageScreen.getString(R.string.engelle));
                // With blockStatus back at 0, the next MesajBlockClickListener click sends a block
                // request instead of an unblock request.
                messageScreen.blockStatus = 0;

                Toast.makeText(messageScreen, messageScreen.getString(R.string.engel_uyari2), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e){
            e.printStackTrace();
            // heart is hidden only when parsing fails.
            messageScreen.heart.setVisibility(View.GONE);
        }
    }
    public final Mesaj messageScreen;

    public UnblockResponseListener(Mesaj mesaj) {
        messageScreen = mesaj;
    }
}
