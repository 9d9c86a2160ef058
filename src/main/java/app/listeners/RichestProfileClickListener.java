/*
 * Opens UyeDetay for a user in the richest ranking. It takes the profile id from the row's JSON
 * "userid" and launches from the siralama activity held by RankingResponseHandler.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brivovex.friends.RankingResponseHandler;
import com.brivovex.friends.UyeDetay;

import org.json.JSONException;
import org.json.JSONObject;

public final class RichestProfileClickListener implements View.OnClickListener {
    public final RankingResponseHandler handler;
    public final JSONObject user;

    public RichestProfileClickListener(RankingResponseHandler handler, JSONObject user) {
        this.handler = handler;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        try {
            // When userid is missing, the exception is logged and the activity still starts,
            // without a uyeid extra.
            bundle.putString("uyeid", user.getString("userid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The held siralama activity serves as both the intent's context and the launcher.
        Intent intent = new Intent(handler.siralama, UyeDetay.class);
        intent.putExtras(bundle);
        handler.siralama.startActivity(intent);
    }
}
