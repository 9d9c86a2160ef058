/*
 * Handles the server's reply to an identity check in KimlikDogrula, hiding the loading animation
 * once the reply arrives whatever its durum value is.
 */
package app.listeners;

import android.view.View;

import com.android.volley.Response;
import com.brivovex.friends.KimlikDogrula;

import org.json.JSONObject;

public final class IdentityVerifyListener implements Response.Listener<String> {
    public final KimlikDogrula identityActivity;

    public IdentityVerifyListener(KimlikDogrula activity) {
        identityActivity = activity;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            int durum = json.getInt("durum");
            if (durum == 0) {
                identityActivity.loadingAnimation.setVisibility(View.GONE);
            } else {
                identityActivity.loadingAnimation.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Hidden here too, so a reply that is not JSON or lacks an integer durum still clears
            // the loading state.
            identityActivity.loadingAnimation.setVisibility(View.GONE);
        }
    }
}
