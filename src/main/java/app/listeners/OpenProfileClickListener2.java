package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brivovex.friends.RankingResponseHandler;
import com.brivovex.friends.UyeDetay;

import org.json.JSONException;
import org.json.JSONObject;

public final class OpenProfileClickListener2 implements View.OnClickListener {
    public final RankingResponseHandler handler;
    public final JSONObject item;

    public OpenProfileClickListener2(RankingResponseHandler handler, JSONObject item) {
        this.handler = handler;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        try {
            bundle.putString("uyeid", item.getString("userid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(handler.siralama, UyeDetay.class);
        intent.putExtras(bundle);
        handler.siralama.startActivity(intent);
    }
}
