package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brivovex.friends.RankingLoadListener;
import com.brivovex.friends.UyeDetay;

import org.json.JSONException;
import org.json.JSONObject;

public final class OpenProfileClickListener3 implements View.OnClickListener {
    public final RankingLoadListener adapter;
    public final JSONObject userObject;

    public void onClick(View v) {
        Bundle bundle = new Bundle();
        try {
            bundle.putString("uyeid", this.userObject.getString("userid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(this.adapter.ranking, UyeDetay.class);
        intent.putExtras(bundle);
        this.adapter.ranking.startActivity(intent);
    }

    public OpenProfileClickListener3(RankingLoadListener adapter, JSONObject userObject) {
        this.adapter = adapter;
        this.userObject = userObject;
    }
}
