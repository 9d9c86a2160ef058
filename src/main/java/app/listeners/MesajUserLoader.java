/*
 * Fills the Mesaj chat screen with the current member's data from a JSON reply that holds an "uye"
 * array. For each entry it sets the sender photo URL, own id, VIP status and message length limit
 * on the screen, then loads the photo into profImg with Picasso. Later entries overwrite earlier
 * ones, so with several members the last one wins; an empty array changes nothing.
 */
package app.listeners;

import com.brivovex.friends.Mesaj;
import com.brivovex.friends.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class MesajUserLoader implements Response.Listener<JSONObject> {
    public final Mesaj chatScreen;

    public MesajUserLoader(Mesaj mesaj) {
        this.chatScreen = mesaj;
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            JSONArray members = response.getJSONArray("uye");
            for (int i = 0; i < members.length(); i++) {
                JSONObject member = members.getJSONObject(i);
                // For "mail" accounts, a bare file name gets the profiller asset path put in front
                // of it, e.g. "a.jpg" becomes that path plus "a.jpg"; a value that already
                // contains "http" is kept. Other account types use "resim" as given.
                if (member.getString("tur").equals("mail")) {
                    if (member.getString("resim").contains("http")) {
                        this.chatScreen.senderPhoto = member.getString("resim");
                    } else {
                        this.chatScreen.senderPhoto = "http://app.example/assets/profiller/" + member.getString("resim");
                    }
                } else {
                    this.chatScreen.senderPhoto = member.getString("resim");
                }
                this.chatScreen.ownId = member.getString("id");
                // name and gold are read but not kept
                member.getString("isim");
                member.getInt("altin");
                this.chatScreen.vipStatus = member.getInt("vip");
                this.chatScreen.maxMessageLength = member.getInt("karakter");
                // An empty photo string falls back to the bundled default_resim drawable; both
                // paths fit and center-crop the image into the view with no fade.
                if (this.chatScreen.senderPhoto.length() > 0) {
                    RequestCreator imageRequest = Picasso.get().load(this.chatScreen.senderPhoto);
                    imageRequest.fit();
                    imageRequest.centerCrop();
                    imageRequest.noFade();
                    imageRequest.purgeable();
                    imageRequest.into(this.chatScreen.profImg, null);
                } else {
                    RequestCreator imageRequest = Picasso.get().load(R.drawable.default_resim);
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
