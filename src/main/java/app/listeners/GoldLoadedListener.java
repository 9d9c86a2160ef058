/*
 * Shows a fixed toast once a gold-load reply parses as JSON with an integer "durum", whatever that
 * value is.
 */
package app.listeners;

import android.widget.Toast;

import org.json.JSONObject;

import com.android.volley.Response;

public final class GoldLoadedListener implements Response.Listener<String> {

    public final ProfileFragment goldStore;

    public GoldLoadedListener(ProfileFragment goldStore) {
        this.goldStore = goldStore;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject body = new JSONObject(response);
            // The status is only read to make sure the response is valid.
            body.getInt("durum");
            Toast.makeText(goldStore.getContext(), "Altın Yüklendi", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
