package app.listeners;

import com.brivovex.friends.Mesaj;
import com.brivovex.friends.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MesajUserLoader implements com.android.volley.Response.Listener<JSONObject> {
    public final Mesaj chatScreen;

    public MesajUserLoader(Mesaj mesaj) {
        this.chatScreen = mesaj;
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            JSONArray jSONArray = response.getJSONArray("uye");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                if (jSONObject.getString("tur").equals("mail")) {
                    if (jSONObject.getString("resim").contains("http")) {
                        this.chatScreen.senderPhoto = jSONObject.getString("resim");
                    } else {
                        this.chatScreen.senderPhoto = "http://app.example/assets/profiller/" + jSONObject.getString("resim");
                    }
                } else {
                    this.chatScreen.senderPhoto = jSONObject.getString("resim");
                }
                this.chatScreen.ownId = jSONObject.getString("id");
                // name and gold are read but not kept
                jSONObject.getString("isim");
                jSONObject.getInt("altin");
                this.chatScreen.vipStatus = jSONObject.getInt("vip");
                this.chatScreen.maxMessageLength = jSONObject.getInt("karakter");
                if (this.chatScreen.senderPhoto.length() > 0) {
                    com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get().load(this.chatScreen.senderPhoto);
                    imageRequest.fit();
                    imageRequest.centerCrop();
                    imageRequest.noFade();
                    imageRequest.purgeable();
                    imageRequest.into(this.chatScreen.profImg, null);
                } else {
                    com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get().load(R.drawable.default_resim);
                    imageRequest.fit();
                    imageRequest.centerCrop();
                    imageRequest.noFade();
                    imageRequest.purgeable();
                    imageRequest.into(this.chatScreen.profImg, null);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
