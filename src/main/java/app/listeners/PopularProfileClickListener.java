/*
 * Opens UyeDetay for a user in the popular ranking. It takes the profile id from the row's JSON
 * "userid" and launches from the ranking activity held by RankingLoadListener.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brivovex.friends.RankingLoadListener;
import com.brivovex.friends.UyeDetay;

import org.json.JSONException;
import org.json.JSONObject;

public final class PopularProfileClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();

        try {
            // When userid is missing, the exception is logged and the activity still starts,
            // without a uyeid extra.
            bundle.putString("uyeid", mList.getString("userid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The held ranking activity serves as both the intent's context and the launcher.
        Intent intent = new Intent(mListener7.ranking, UyeDetay.class);
        intent.putExtras(bundle);
        mListener7.ranking.startActivity(intent);
    }

    public final RankingLoadListener mListener7;
    public final JSONObject mList;

    public PopularProfileClickListener(RankingLoadListener holder, JSONObject object) {
        mListener7 = holder;
        mList = object;
    }
}
