/*
 * Handles the match search reply for an Eslesme screen, with the JSON field durum choosing the
 * path. With 0 the modal popup is shown and animated in; with 1 the matched member's data from the
 * uye array fills the screen's views and fields, then header and baslatBox play the hide animation
 * and an EslesmeCountdownTask is posted after a random delay. Any other durum does nothing, and a
 * parse error is only printed. HideAnimationEndListener swaps the panels once the hide animation
 * ends.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import com.brivovex.friends.Eslesme;
import com.brivovex.friends.EslesmeCountdownTask;
import com.brivovex.friends.R;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.android.volley.Response;

public final class MatchResponseListener implements Response.Listener<String> {
    @Override
    public final void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);

            int durum = json.getInt("durum");
            int delay = 0;

            if (durum == 0) {
                matchScreen.modalContent.setVisibility(View.VISIBLE);
                matchScreen.modalPopup.startAnimation(matchScreen.showAnimation);
            } else if (durum == 1) {
                JSONArray jsonArray = json.getJSONArray("uye");
                System.out.println(jsonArray);

                // Each element overwrites the same views and fields, so with several members the
                // last one is shown; an empty array still runs the animations and the delay.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject eslesenler = jsonArray.getJSONObject(i);

                    // For es_tur equal to mail, es_resim is a file name appended to the profile
                    // image path, and an empty name loads the bundled default picture and sets
                    // opponentImage empty; for any other type es_resim is loaded as a full
                    // address.
                    if(eslesenler.getString("es_tur").equals("mail")) {
                        if(eslesenler.getString("es_resim").length() > 0) {
                            RequestCreator request = Picasso.get().load("http://api.example/assets/profiller/" + eslesenler.getString("es_resim"));
                            request.noFade();
                            request.into(matchScreen.partnerImage, null);
                            matchScreen.opponentImage = "http://api.example/assets/profiller/" + eslesenler.getString("es_resim");
                        } else {
                            RequestCreator request = Picasso.get().load(R.drawable.default_resim);
                            request.noFade();
                            request.into(matchScreen.partnerImage, null);
                            matchScreen.opponentImage = "";
                        }
                    } else {
                        RequestCreator request = Picasso.get().load(eslesenler.getString("es_resim"));
                        request.noFade();
                        request.into(matchScreen.partnerImage, null);
                        matchScreen.opponentImage = eslesenler.getString("es_resim");
                    }
                    matchScreen.partnerName.setText(eslesenler.getString("es_isim"));
                    matchScreen.opponentName = eslesenler.getString("es_isim");
                    matchScreen.guestId = eslesenler.getString("es_id");
                    matchScreen.opponentApproval = eslesenler.getInt("es_onay");
                    matchScreen.opponentVip = eslesenler.getInt("es_vip");
                    matchScreen.opponentId = eslesenler.getString("es_kimlik");
                    matchScreen.rightCountry.setText(eslesenler.getString("es_ulke"));
                    matchScreen.rightAgeText.setText(eslesenler.getString("es_yas") + " yaşında");

                    // es_cinsiyet 1 picks the kadin text and female icon; every other value falls
                    // to erkek and male.
                    if (eslesenler.getInt("es_cinsiyet") == 1) {
                        matchScreen.rightGenderText.setText(matchScreen.getString(R.string.kadin));
                        matchScreen.rightGenderIcon.setImageResource(R.drawable.female);
                    } else {
                        matchScreen.rightGenderText.setText(matchScreen.getString(R.string.erkek));
                        matchScreen.rightGenderIcon.setImageResource(R.drawable.male);
                    }
                }

                matchScreen.header.startAnimation(matchScreen.hideAnimation);
                matchScreen.baslatBox.startAnimation(matchScreen.hideAnimation);
                matchScreen.hideAnimation.setAnimationListener(new HideAnimationEndListener(this));

                // random delay in milliseconds
                Random random = new Random();
                // Each pass overwrites delay, so only the last draw counts: nextInt(10) gives 0 to
                // 9, making delay 2000 to 20000 ms, e.g. a draw of 4 gives 2000 * 5 = 10000.
                for (int i = 5; i < 20; i++) {
                    delay = (random.nextInt(10) + 1);
                    delay = 2000 * delay;
                }
                // The Handler binds to the calling thread's looper, and the countdown task
                // receives it along with this listener.
                Handler handler = new Handler();
                handler.postDelayed(new EslesmeCountdownTask(this, handler), delay);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final Eslesme matchScreen;

    public MatchResponseListener(Eslesme activity) {
        matchScreen = activity;
    }
}
