/*
 * Handles the match-search reply for the FingerEslesme screen by parsing "durum". A value of 0
 * opens the modal with the show animation. A value of 1 fills the right-hand partner card from
 * each "uye" entry, starts the hide animation on the header and baslatBox, and schedules a
 * CountdownRunnable on a Handler after a random delay. MatchAnimationEndListener then swaps the
 * panels when that animation ends. Any other status does nothing, and any exception, from parsing
 * or from view updates, is only logged.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import com.brivovex.friends.CountdownRunnable;
import com.brivovex.friends.FingerEslesme;
import com.brivovex.friends.R;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.Response;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class MatchResultListener implements Response.Listener<String> {

    public final FingerEslesme fingerMatch;

    public MatchResultListener(FingerEslesme fingerMatch) {
        this.fingerMatch = fingerMatch;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject body = new JSONObject(response);
            int status = body.getInt("durum");
            if (status == 0) {
                fingerMatch.matchText.setVisibility(View.GONE);
                fingerMatch.modalContent.setVisibility(View.VISIBLE);
                fingerMatch.modalPopup.startAnimation(fingerMatch.showAnimation);
            } else if (status == 1) {
                JSONArray uye = body.getJSONArray("uye");
                System.out.println(uye);
                for (int i = 0; i < uye.length(); i++) {
                    JSONObject jSONObject = uye.getJSONObject(i);
                    // When es_tur is "mail", es_resim holds a file name that is joined to the
                    // profile image path, and an empty name falls back to the bundled default. Any
                    // other es_tur treats es_resim as a complete address and passes it straight to
                    // Picasso. partnerImage stores the same address that was loaded, or an empty
                    // string for the default.
                    if (jSONObject.getString("es_tur").equals("mail")) {
                        if (jSONObject.getString("es_resim").length() > 0) {
                            RequestCreator request = Picasso.get().load("http://service.example/assets/profiller/" + jSONObject.getString("es_resim"));
                            request.noFade();
                            request.into(fingerMatch.rightPhoto, null);
                            fingerMatch.partnerImage = "http://service.example/assets/profiller/" + jSONObject.getString("es_resim");
                        } else {
                            RequestCreator defaultRequest = Picasso.get().load(R.drawable.default_resim);
                            defaultRequest.noFade();
                            defaultRequest.into(fingerMatch.rightPhoto, null);
                            fingerMatch.partnerImage = "";
                        }
                    } else {
                        RequestCreator externalRequest = Picasso.get().load(jSONObject.getString("es_resim"));
                        externalRequest.noFade();
                        externalRequest.into(fingerMatch.rightPhoto, null);
                        fingerMatch.partnerImage = jSONObject.getString("es_resim");
                    }
                    fingerMatch.rightName.setText(jSONObject.getString("es_isim"));
                    fingerMatch.partnerName = jSONObject.getString("es_isim");
                    fingerMatch.guestId = jSONObject.getString("es_id");
                    fingerMatch.approval = jSONObject.getInt("es_onay");
                    fingerMatch.vipStatus = jSONObject.getInt("es_vip");
                    fingerMatch.identity = jSONObject.getString("es_kimlik");
                    fingerMatch.rightCountry.setText(jSONObject.getString("es_ulke"));
                    fingerMatch.rightAgeText.setText(jSONObject.getString("es_yas") + " yaşında");
                    // Only es_cinsiyet 1 gives the kadin text and the female icon. Every other
                    // value, 0 or 2 for example, gives the erkek ones.
                    if (jSONObject.getInt("es_cinsiyet") == 1) {
                        fingerMatch.rightGenderText.setText(fingerMatch.getString(R.string.kadin));
                        fingerMatch.rightGenderIcon.setImageResource(R.drawable.female);
                    } else {
                        fingerMatch.rightGenderText.setText(fingerMatch.getString(R.string.erkek));
                        fingerMatch.rightGenderIcon.setImageResource(R.drawable.male);
                    }
                }
                fingerMatch.header.startAnimation(fingerMatch.hideAnimation);
                fingerMatch.baslatBox.startAnimation(fingerMatch.hideAnimation);
                // Both views share one hideAnimation object, so this single listener fires when
                // that animation ends.
                fingerMatch.hideAnimation.setAnimationListener(new MatchAnimationEndListener(MatchResultListener.this));
                Random random = new Random();
                int delay = 0;
                // Each of the 15 passes overwrites delay, so only the last draw counts.
                // nextInt(10) gives 0 to 9, so delay falls between 1000 and 10000 ms. For example,
                // a draw of 4 gives 5000.
                for (int i = 5; i < 20; i++) {
                    delay = (random.nextInt(10) + 1) * 1000;
                }
                Handler handler = new Handler();
                // The new Handler binds to the current thread's looper. Volley delivers responses
                // on the main thread, so the runnable runs there.
                handler.postDelayed(new CountdownRunnable(MatchResultListener.this, handler), delay);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
