package app.listeners;

import com.brivovex.friends.Mesaj;
import com.brivovex.friends.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MesajUserLoader implements y2.q_2.b_2 {
    public final Mesaj chatScreen;

    public MesajUserLoader(Mesaj mesaj) {
        this.chatScreen = mesaj;
    }

    @Override
    public final void a(Object obj) {
        JSONObject response = (JSONObject) obj;
        try {
            JSONArray jSONArray = response.getJSONArray("uye");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                if (jSONObject.getString("tur").equals("mail")) {
                    if (jSONObject.getString("resim").equals("http")) {
                        this.chatScreen.userPicture = jSONObject.getString("resim");
                    } else {
                        this.chatScreen.userPicture = "http://app.example/assets/profiller/" + jSONObject.getString("resim");
                    }
                } else {
                    this.chatScreen.userPicture = jSONObject.getString("resim");
                }
                this.chatScreen.ownId = jSONObject.getString("id");
                // name and gold are read but not kept
                jSONObject.getString("isim");
                jSONObject.getInt("altin");
                this.chatScreen.vipStatus = jSONObject.getInt("vip");
                this.chatScreen.characterType = jSONObject.getInt("karakter");
                if (this.chatScreen.userPicture.length() > 0) {
                    yb.w_2 imageRequest = yb.s_2.d().f(this.chatScreen.userPicture);
                    imageRequest.h();
                    imageRequest.b();
                    imageRequest.c = true;
                    imageRequest.b.e = true;
                    imageRequest.f(this.chatScreen.profileImage, null);
                } else {
                    yb.w_2 imageRequest = yb.s_2.d().e(R.drawable.default_resim);
                    imageRequest.h();
                    imageRequest.b();
                    imageRequest.c = true;
                    imageRequest.b.e = true;
                    imageRequest.f(this.chatScreen.profileImage, null);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
