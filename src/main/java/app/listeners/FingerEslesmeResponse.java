/*
 * Fills the FingerEslesme match screen from the "uye" array of a JSON response and then restarts
 * the search. For each entry it loads the profile picture into both searchImage and myImage
 * through Picasso. It also sets the target and own gender labels and icons, both country names,
 * the name, age and coin count, and stores the gender and country code on the activity. After the
 * loop it clears resultShown and matchState, shows eslesmeBox, hides matchLayout and calls
 * FingerEslesme.startSearch. A JSONException stops at the first bad field and skips this reset and
 * the search.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.FingerEslesme;
import com.brivovex.friends.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class FingerEslesmeResponse implements Response.Listener<JSONObject> {
    public final FingerEslesme eslesme;

    public FingerEslesmeResponse(FingerEslesme eslesme) {
        this.eslesme = eslesme;
    }

    @Override
    public final void onResponse(JSONObject object) {
        try {
            // Every entry writes to the same views and fields, so with several entries the last
            // one wins. With an empty array nothing is filled, but the reset and search still run.
            JSONArray array = object.getJSONArray("uye");
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // For "mail" accounts, resim is a file name that is prefixed with the server's
                // profile folder path. For any other tur it is loaded as a complete URL.
                if (item.getString("tur").equals("mail")) {
                    // An empty resim loads the bundled default_resim drawable into both image
                    // views instead.
                    if (item.getString("resim").length() <= 0) {
                        RequestCreator searchRequest = Picasso.get().load(R.drawable.default_resim);
                        // noFade shows the picture without Picasso's fade-in, and the null
                        // callback means nothing runs when loading finishes.
                        searchRequest.noFade();
                        searchRequest.into(eslesme.searchImage, null);
                        RequestCreator myImageRequest = Picasso.get().load(R.drawable.default_resim);
                        myImageRequest.noFade();
                        myImageRequest.into(eslesme.myImage, null);
                    } else {
                        RequestCreator searchRequest = Picasso.get().load("http://appserver.example/assets/profiller/" + item.getString("resim"));
                        searchRequest.noFade();
                        searchRequest.into(eslesme.searchImage, null);
                        RequestCreator myImageRequest = Picasso.get().load("http://appserver.example/assets/profiller/" + item.getString("resim"));
                        myImageRequest.noFade();
                        myImageRequest.into(eslesme.myImage, null);
                    }
                } else if (item.getString("resim").length() <= 0) {
                    RequestCreator searchRequest = Picasso.get().load(R.drawable.default_resim);
                    searchRequest.noFade();
                    searchRequest.into(eslesme.searchImage, null);
                    RequestCreator myImageRequest = Picasso.get().load(R.drawable.default_resim);
                    myImageRequest.noFade();
                    myImageRequest.into(eslesme.myImage, null);
                } else {
                    RequestCreator searchRequest = Picasso.get().load(item.getString("resim"));
                    searchRequest.noFade();
                    searchRequest.into(eslesme.searchImage, null);
                    RequestCreator myImageRequest = Picasso.get().load(item.getString("resim"));
                    myImageRequest.noFade();
                    myImageRequest.into(eslesme.myImage, null);
                }
                // A t_cinsiyet of 1 means female and stores gender 1; any other value is treated
                // as male and stores gender 2. The matching button gets acik_kahve and the other
                // gets acik_siyah.
                if (item.getInt("t_cinsiyet") == 1) {
                    eslesme.genderText.setText(eslesme.getString(R.string.kadin));
                    eslesme.gender = 1;
                    eslesme.cornerIcon.setImageResource(R.drawable.female);
                    eslesme.femaleButton.setTextColor(eslesme.getColor(R.color.acik_kahve));
                    eslesme.maleButton.setTextColor(eslesme.getColor(R.color.acik_siyah));
                } else {
                    eslesme.genderText.setText(eslesme.getString(R.string.erkek));
                    eslesme.gender = 2;
                    eslesme.cornerIcon.setImageResource(R.drawable.male);
                    eslesme.femaleButton.setTextColor(eslesme.getColor(R.color.acik_siyah));
                    eslesme.maleButton.setTextColor(eslesme.getColor(R.color.acik_kahve));
                }
                // m_cinsiyet drives the left-side label and icon the same way, but stores no
                // field.
                if (item.getInt("m_cinsiyet") == 1) {
                    eslesme.leftGenderText.setText(eslesme.getString(R.string.kadin));
                    eslesme.leftGenderIcon.setImageResource(R.drawable.female);
                } else {
                    eslesme.leftGenderText.setText(eslesme.getString(R.string.erkek));
                    eslesme.leftGenderIcon.setImageResource(R.drawable.male);
                }
                // Country names longer than six characters are cut to six and followed by "...",
                // e.g. a nine-letter name shows its first six letters and then "...".
                if (item.getString("t_ulke_adi").length() > 6) {
                    eslesme.countryText.setText(item.getString("t_ulke_adi").substring(0, 6) + "...");
                } else {
                    eslesme.countryText.setText(item.getString("t_ulke_adi"));
                }
                if (item.getString("ulkem").length() > 6) {
                    eslesme.leftCountry.setText(item.getString("ulkem").substring(0, 6) + "...");
                } else {
                    eslesme.leftCountry.setText(item.getString("ulkem"));
                }
                // country keeps the code from t_ulke_kodu, not the shortened display name.
                eslesme.country = item.getString("t_ulke_kodu");
                eslesme.myName.setText(item.getString("isim"));
                eslesme.leftAgeText.setText(item.getString("yas"));
                // eslesme_coin must parse as an int. It is shown as the number, a space and the
                // altin string.
                eslesme.goldText.setText(String.valueOf(item.getInt("eslesme_coin")) + " " + eslesme.getString(R.string.altin));
            }
            // This runs only after every entry has parsed, so a failure leaves the previous match
            // state untouched.
            eslesme.resultShown = false;
            eslesme.matchState = 0;
            eslesme.eslesmeBox.setVisibility(View.VISIBLE);
            eslesme.matchLayout.setVisibility(View.GONE);
            FingerEslesme.startSearch(eslesme);
        } catch (final JSONException exception) {
            exception.printStackTrace();
        }
    }
}
