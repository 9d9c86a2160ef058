/*
 * Fills the Eslesme match screen from a JSON reply whose "uye" array holds profile objects. For
 * each object it loads the picture into both browseImage and myImage and sets the gender field and
 * the target and left gender controls. It also shortens both country names, stores the country
 * code and writes the name, age and coin price. Each pass overwrites the same views, so with
 * several objects the last one wins. A JSONException stops at the failing key and leaves the views
 * already set in place.
 */
package app.listeners;

import android.widget.TextView;

import com.brivovex.friends.Eslesme;
import com.brivovex.friends.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class MatchProfileResponseListener implements Response.Listener<JSONObject> {
    public final Eslesme eslesme;

    public void onResponse(
            JSONObject
                    obj) {
        try {
            JSONObject response = (JSONObject) obj;
            JSONArray jsonArray = response.getJSONArray("uye");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                // When "tur" is "mail", "resim" is a file name appended to the server's profile
                // folder.
                if (object.getString("tur").equals("mail")) {
                    if (object.getString("resim").length() > 0) {
                        StringBuilder sb = new StringBuilder("http://appserver.example/assets/profiller/");
                        sb.append
                                (object.getString
                                        ("resim"));
                        RequestCreator
                                imageRequest =
                                Picasso.get().load(sb.toString());
                        // noFade makes Picasso show the image without its fade-in animation, and
                        // the null callback means there is no success or failure hook.
                        imageRequest.noFade();
                        imageRequest.into(this.eslesme.browseImage, null);
                        RequestCreator
                                imageRequest1 =
                                Picasso.get().load(sb.toString());
                        imageRequest1.noFade();
                        imageRequest1.into(this.eslesme.myImage, null);
                    } else {
                        RequestCreator
                                imageRequest =
                                Picasso.get().load(R.drawable.default_resim);
                        imageRequest.noFade();
                        imageRequest.into(this.eslesme.browseImage, null);
                        RequestCreator
                                imageRequest1 =
                                Picasso.get().load(R.drawable.default_resim);
                        imageRequest1.noFade();
                        imageRequest1.into(this.eslesme.myImage, null);
                    }
                } else if (object.getString("resim").length() > 0) {
                    RequestCreator
                            imageRequest2 =
                            Picasso.get().load(object.getString("resim"));
                    imageRequest2.noFade();
                    imageRequest2.into(this.eslesme.browseImage, null);
                    RequestCreator
                            imageRequest3 =
                            Picasso.get().load(object.getString("resim"));
                    imageRequest3.noFade();
                    imageRequest3.into(this.eslesme.myImage, null);
                } else {
                    RequestCreator
                            imageRequest4 =
                            Picasso.get().load(R.drawable.default_resim);
                    imageRequest4.noFade();
                    imageRequest4.into(this.eslesme.browseImage, null);
                    RequestCreator
                            imageRequest5 =
                            Picasso.get().load(R.drawable.default_resim);
                    imageRequest5.noFade();
                    imageRequest5.into(this.eslesme.myImage, null);
                }
                // A "t_cinsiyet" of 1 selects the kadin label, gender = 1, the female icon,
                // acik_kahve on femaleButton and acik_siyah on maleButton. Any other value,
                // including 0, selects the erkek label, gender = 2, the male icon and the colours
                // swapped.
                if (object.getInt("t_cinsiyet") == 1) {
                    this.eslesme.genderText.setText
                            (this.eslesme.getString
                                    (R.string.kadin));
                    this.eslesme.gender = 1;
                    this.eslesme.centerIcon.setImageResource(R.drawable.female);
                    this.eslesme.femaleButton.setTextColor(this.eslesme.getColor
                            (R.color.acik_kahve));
                    this.eslesme.maleButton.setTextColor(this.eslesme.getColor
                            (R.color.acik_siyah));
                } else {
                    this.eslesme.genderText.setText
                            (this.eslesme.getString
                                    (R.string.erkek));
                    this.eslesme.gender = 2;
                    this.eslesme.centerIcon.setImageResource(R.drawable.male);
                    this.eslesme.femaleButton.setTextColor(this.eslesme.getColor
                            (R.color.acik_siyah));
                    this.eslesme.maleButton.setTextColor(this.eslesme.getColor
                            (R.color.acik_kahve));
                }
                // "m_cinsiyet" sets only the left-hand label and icon, by the same rule: 1 gives
                // the female set and anything else the male set.
                if (object.getInt("m_cinsiyet") == 1) {
                    this.eslesme.leftGenderText.setText(this.eslesme.getString(R.string.kadin));
                    this.eslesme.leftGenderIcon.setImageResource(R.drawable.female);
                } else {
                    this.eslesme.leftGenderText.setText(this.eslesme.getString(R.string.erkek));
                    this.eslesme.leftGenderIcon.setImageResource(R.drawable.male);
                }
                // Names longer than 6 characters are cut to their first 6 and followed by "...".
                // For example, a 9-character name shows as 6 characters plus three dots, while a
                // name of exactly 6 is shown whole.
                if (object.getString("t_ulke_adi").length() > 6) {
                    TextView textView = this.eslesme.countryText;
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(object.getString("t_ulke_adi").substring(0, 6));
                    sb2.append("...");
                    textView.setText(sb2.toString());
                } else {
                    this.eslesme.countryText.setText(object.getString("t_ulke_adi"));
                }
                // The member's own country name, "ulkem", is shortened by the same 6-character
                // rule for leftCountry.
                if (object.getString("ulkem").length() > 6) {
                    TextView textView2 = this.eslesme.leftCountry;
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(object.getString("ulkem").substring(0, 6));
                    sb3.append("...");
                    textView2.setText(sb3.toString());
                } else {
                    this.eslesme.leftCountry.setText(object.getString("ulkem"));
                }
                // The country field keeps the country code, not the shortened name.
                this.eslesme.country = object.getString("t_ulke_kodu");
                this.eslesme.myName.setText(object.getString("isim"));
                this.eslesme.leftAgeText.setText(object.getString("yas"));
                TextView textView3 = this.eslesme.goldText;
                StringBuilder sb4 = new StringBuilder();
                // The coin price is written as the number, a space and the localized altin string,
                // for example 50 followed by a space and that word.
                sb4.append(object.getInt("eslesme_coin"));
                sb4.append(" ");
                sb4.append(this.eslesme.getString(R.string.altin));
                textView3.setText(sb4.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public MatchProfileResponseListener(Eslesme eslesme) {
        this.eslesme = eslesme;
    }
}
