/*
 * Handles the server's reply to a block request for the Mesaj screen. It parses the string as
 * JSON, and when "durum" is 1 it relabels the block button, sets blockStatus to 1 and shows a
 * toast. If parsing fails or a key is missing, the heart view is hidden instead.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.brivovex.friends.Mesaj;
import com.brivovex.friends.R;

import org.json.JSONObject;
import com.android.volley.Response;

public final class BlockResponseListener implements Response.Listener<String> {
    public final Mesaj mesaj;

    public void onResponse(
            String response) {
        try {
            JSONObject object = new JSONObject(response);
            // Any other "durum" value leaves the screen unchanged.
            if (object.getInt("durum") == 1) {
                this.mesaj.blockButton.setText
                        (this.mesaj.getString
                                (R.string.engeli_kaldir));
                this.mesaj.blockStatus = 1;
                Toast.makeText(this.mesaj, this.mesaj.getString(R.string.engel_uyari), Toast.LENGTH_SHORT).show();
                StringBuilder sb = new StringBuilder();
                sb.append(this.mesaj.blockStatus);
                Log.d("asd", sb.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.mesaj.heart.setVisibility(View.GONE);
        }
    }

    public BlockResponseListener(Mesaj mesaj) {
        this.mesaj = mesaj;
    }
}
