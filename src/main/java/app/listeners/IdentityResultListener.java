/*
 * Fills the KimlikDogrula screen from a JSON reply holding a "uye" array. For each entry it sets
 * the name and phone fields and stores the front card file name and the "onay" value. It then
 * loads the front image, or a bundled image if there is none, with Picasso, and picks which of the
 * three status buttons is shown. With several entries the last one wins, since each pass
 * overwrites the same views and fields. A JSONException stops the loop where it happened and
 * leaves earlier changes in place.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.KimlikDogrula;
import com.brivovex.friends.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class IdentityResultListener implements Response.Listener<JSONObject> {

    public final KimlikDogrula verifyActivity;

    public IdentityResultListener(KimlikDogrula verifyActivity) {
        this.verifyActivity = verifyActivity;
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            JSONArray uye = response.getJSONArray("uye");
            for (int i = 0; i < uye.length(); i++) {
                JSONObject jSONObject = uye.getJSONObject(i);
                verifyActivity.nameInput.setText(jSONObject.getString("isim"));
                verifyActivity.phoneInput.setText(jSONObject.getString("telefon"));
                verifyActivity.idCardFront = jSONObject.getString("id_card_front");
                // Read but not kept; a missing field still aborts the update.
                jSONObject.getString("id_card_revrese");
                verifyActivity.approvalStatus = jSONObject.getInt("onay");
                // An empty file name loads the bundled mipmap instead of building a URL from it.
                if (jSONObject.getString("id_card_front").length() > 0) {
                    RequestCreator request = Picasso.get().load("https://service.example/assets/kimlikler/" + jSONObject.getString("id_card_front"));
                    request.noFade();
                    request.into(verifyActivity.frontImage, null);
                } else {
                    RequestCreator placeholderRequest = Picasso.get().load(R.mipmap.dimen_blue_tick);
                    placeholderRequest.noFade();
                    placeholderRequest.into(verifyActivity.frontImage, null);
                }
                // The state is chosen in order. If the name, the phone or the front image is
                // empty, the form stays editable with the verify button. Otherwise onay 0 shows
                // the pending button and any other onay shows the approved button, and both lock
                // the two images. For example, name and phone set, a front image present and onay
                // 1 give the approved button.
                if (jSONObject.getString("isim").length() <= 0 || jSONObject.getString("telefon").length() <= 0 || verifyActivity.idCardFront.length() <= 0) {
                    verifyActivity.verifyButton.setVisibility(View.VISIBLE);
                    verifyActivity.pendingButton.setVisibility(View.GONE);
                    verifyActivity.approvedButton.setVisibility(View.GONE);
                    verifyActivity.frontImage.setEnabled(true);
                    verifyActivity.reverseImage.setEnabled(true);
                } else if (verifyActivity.approvalStatus == 0) {
                    verifyActivity.verifyButton.setVisibility(View.GONE);
                    verifyActivity.pendingButton.setVisibility(View.VISIBLE);
                    verifyActivity.approvedButton.setVisibility(View.GONE);
                    verifyActivity.frontImage.setEnabled(false);
                    verifyActivity.reverseImage.setEnabled(false);
                } else {
                    verifyActivity.verifyButton.setVisibility(View.GONE);
                    verifyActivity.pendingButton.setVisibility(View.GONE);
                    verifyActivity.approvedButton.setVisibility(View.VISIBLE);
                    verifyActivity.frontImage.setEnabled(false);
                    verifyActivity.reverseImage.setEnabled(false);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
