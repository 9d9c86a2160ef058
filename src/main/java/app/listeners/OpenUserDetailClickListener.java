package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brivovex.friends.RankingLoadListener;
import com.brivovex.friends.UyeDetay;

import org.json.JSONException;
import org.json.JSONObject;

public final class OpenUserDetailClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();

        try {
            bundle.putString("uyeid", mList.getString("userid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(mListener6.ranking, UyeDetay.class);
        intent.putExtras(bundle);
        mListener6.ranking.startActivity(intent);
    }

    public final RankingLoadListener mListener6;
    public final JSONObject mList;

    public OpenUserDetailClickListener(RankingLoadListener holder, JSONObject object) {
        mListener6 = holder;
        mList = object;
    }
}
