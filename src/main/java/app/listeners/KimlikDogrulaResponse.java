/*
 * Handles the server reply to an identity-verification request on the KimlikDogrula screen. The
 * reply is parsed as JSON, and its "durum" code picks the UI change. Code 1 hides the loader and
 * the verify button, shows the approved button and locks both image views. Code 2 shows a prompt
 * to choose the front image. The verify button is enabled again after any reply that parses and
 * after any exception, so the user can retry.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.brivovex.friends.KimlikDogrula;
import com.brivovex.friends.R;

import org.json.JSONObject;

public final class KimlikDogrulaResponse implements Response.Listener<String> {
    public final KimlikDogrula kimlikScreen;

    public KimlikDogrulaResponse(KimlikDogrula dogrula) {
        this.kimlikScreen = dogrula;
    }

    @Override
    public final void onResponse(String response) {
        try {
            final JSONObject jSONObject = new JSONObject(response);
            Log.d("hnay", response);
            int height = jSONObject.getInt("durum");
            if (height == 1) {
                this.kimlikScreen.loadingAnimation.setVisibility(View.GONE);
                Toast.makeText(this.kimlikScreen, this.kimlikScreen.getString(R.string.kimlik_dogrulama_talebi), Toast.LENGTH_SHORT).show();
                this.kimlikScreen.verifyButton.setVisibility(View.GONE);
                this.kimlikScreen.approvedButton.setVisibility(View.VISIBLE);
                this.kimlikScreen.pendingButton.setVisibility(View.GONE);
                this.kimlikScreen.frontImage.setEnabled(false);
                this.kimlikScreen.reverseImage.setEnabled(false);
            } else if (height == 2) {
                Toast.makeText(this.kimlikScreen, this.kimlikScreen.getString(R.string.lutfen_kimlik_on_yuz_sec), Toast.LENGTH_SHORT).show();
            }
            this.kimlikScreen.verifyButton.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
            // Parse errors and a missing "durum" land here; the loader is hidden so it does not
            // keep spinning.
            this.kimlikScreen.loadingAnimation.setVisibility(View.GONE);
            this.kimlikScreen.verifyButton.setEnabled(true);
        }
    }
}
