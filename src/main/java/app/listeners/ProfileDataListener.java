/*
 * Fills the Duzenle profile edit screen from a JSON reply: for each object in the uye array it
 * loads up to three photos with Picasso, sets each label to the stored value or to the
 * R.string.ekle placeholder, colours the option button matching each coded choice, and copies the
 * raw values into Duzenle's fields. Views are reached through Duzenle's static getters, and every
 * entry writes the same views, so with several entries the last one wins. A missing key or a bad
 * date throws, which ends the loop and leaves the rest of the fields as they were.
 */
package app.listeners;

import com.android.volley.Response;
import com.brivovex.friends.Duzenle;
import com.brivovex.friends.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class ProfileDataListener implements Response.Listener<JSONObject> {
    public final Duzenle profileActivity;

    public ProfileDataListener(Duzenle duzenle) {
        profileActivity = duzenle;
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            // getJSONArray throws if uye is absent; an empty array changes nothing on screen.
            JSONArray members = response.getJSONArray("uye");
            for (int i = 0; i < members.length(); i++) {
                JSONObject item = members.getJSONObject(i);
                // Entries whose tur is mail always take resim as a file name under the fixed
                // profile-image path, even when it is empty; other entries choose among the three
                // cases below.
                if (item.getString("tur").equals("mail")) {
                    RequestCreator request = Picasso.get()
                            .load("http://datingapp.example/assets/profiller/" + item.getString("resim"));
                    // noFade shows the image without Picasso's fade-in.
                    request.noFade();
                    request.into(Duzenle.getPhoto1(profileActivity));
                } else {
                    if (item.getString("resim").length() > 0) {
                        // A value containing http anywhere is loaded as a full address as it
                        // stands; anything else is treated as a file name and prefixed with the
                        // profile-image path.
                        if (item.getString("resim").contains("http")) {
                            RequestCreator request = Picasso.get()
                                    .load(item.getString("resim"));
                            request.noFade();
                            request.into(Duzenle.getPhoto1(profileActivity));
                        } else {
                            RequestCreator request = Picasso.get()
                                    .load("http://datingapp.example/assets/profiller/" + item.getString("resim"));
                            request.noFade();
                            request.into(Duzenle.getPhoto1(profileActivity));
                        }
                    } else {
                        // An empty resim falls back to the bundled default_resim drawable.
                        RequestCreator request = Picasso.get()
                                .load(R.drawable.default_resim);
                        request.noFade();
                        request.into(Duzenle.getPhoto1(profileActivity));
                    }
                }

                // The second and third photos load only when present; when empty the view keeps
                // whatever it already showed.
                if (item.getString("resim2").length() > 0) {
                    RequestCreator request = Picasso.get()
                            .load("http://datingapp.example/assets/profiller/" + item.getString("resim2"));
                    request.noFade();
                    request.into(Duzenle.getPhoto2(profileActivity));
                }

                if (item.getString("resim3").length() > 0) {
                    RequestCreator request = Picasso.get()
                            .load("http://datingapp.example/assets/profiller/" + item.getString("resim3"));
                    request.noFade();
                    request.into(Duzenle.getPhoto3(profileActivity));
                }

                // Reformats the date from year-month-day to day-month-year, e.g. 1990-04-07
                // becomes 07-04-1990, and shows it in both the label and the edit field; a value
                // not matching yyyy-MM-dd throws ParseException and ends the loop.
                if (item.getString("dgunu").length() > 0) {
                    SimpleDateFormat fmt = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                    // Locale.US keeps parsing and formatting of the digits independent of the
                    // device locale.
                    String parsed = fmt.format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(item.getString("dgunu")));
                    Duzenle.getBirthDateLabel(profileActivity).setText(parsed);
                    Duzenle.getBirthDateText(profileActivity).setText(parsed);
                } else {
                    Duzenle.getBirthDateLabel(profileActivity).setText(profileActivity.getString(R.string.ekle));
                }
                // The raw server value is kept, not the reformatted one, and it is stored even
                // when empty.
                profileActivity.birthDateValue = item.getString("dgunu");

                // Name fills both label and input when present; when empty only the label gets the
                // placeholder and the input is left untouched.
                if (item.getString("isim").length() > 0) {
                    Duzenle.getNameLabel(profileActivity).setText(item.getString("isim"));
                    Duzenle.getNameInput(profileActivity).setText(item.getString("isim"));
                } else {
                    Duzenle.getNameLabel(profileActivity).setText(profileActivity.getString(R.string.ekle));
                }
                // As with every field here, an empty value is stored as an empty string, not as
                // the placeholder text.
                profileActivity.nameValue = item.getString("isim");

                // Instagram and whatsapp values appear only in their labels; no input field is set
                // for them.
                if (item.getString("instagram").length() > 0) {
                    Duzenle.getInstagramLabel(profileActivity).setText(item.getString("instagram"));
                } else {
                    Duzenle.getInstagramLabel(profileActivity).setText(profileActivity.getString(R.string.ekle));
                }
                profileActivity.instagramValue = item.getString("instagram");

                if (item.getString("whatsapp").length() > 0) {
                    Duzenle.getWhatsappLabel(profileActivity).setText(item.getString("whatsapp"));
                } else {
                    Duzenle.getWhatsappLabel(profileActivity).setText(profileActivity.getString(R.string.ekle));
                }
                profileActivity.whatsappValue = item.getString("whatsapp");

                // Hair code 0 shows the placeholder; codes 1 to 6 each pick a string resource and
                // colour one option button with yazi_rengi, e.g. 3 shows R.string.sari and colours
                // the blond button. Any other code leaves the label and buttons unchanged.
                if (item.getString("sac").equals("0")) {
                    Duzenle.getHairLabel(profileActivity).setText(profileActivity.getString(R.string.ekle));
                    profileActivity.hairColor = "0";
                } else if (item.getString("sac").equals("1")) {
                    Duzenle.getHairLabel(profileActivity).setText(profileActivity.getString(R.string.siyah));
                    Duzenle.getHairBlackButton(profileActivity).setTextColor(profileActivity.getColor(R.color.yazi_rengi));
                } else if (item.getString("sac").equals("2")) {
                    Duzenle.getHairLabel(profileActivity).setText(profileActivity.getString(R.string.kahverengi));
                    Duzenle.getHairBrownButton(profileActivity).setTextColor(profileActivity.getColor(R.color.yazi_rengi));
                } else if (item.getString("sac").equals("3")) {
                    Duzenle.getHairLabel(profileActivity).setText(profileActivity.getString(R.string.sari));
                    Duzenle.getHairBlondButton(profileActivity).setTextColor(profileActivity.getColor(R.color.yazi_rengi));
                } else if (item.getString("sac").equals("4")) {
                    Duzenle.getHairLabel(profileActivity).setText(profileActivity.getString(R.string.kizil));
                    Duzenle.getHairRedButton(profileActivity).setTextColor(profileActivity.getColor(R.color.yazi_rengi));
                } else if (item.getString("sac").equals("5")) {
                    Duzenle.getHairLabel(profileActivity).setText(profileActivity.getString(R.string.beyaz));
                    Duzenle.getHairWhiteButton(profileActivity).setTextColor(profileActivity.getColor(R.color.yazi_rengi));
                } else if (item.getString("sac").equals("6")) {
                    Duzenle.getHairLabel(profileActivity).setText(profileActivity.getString(R.string.kumral));
                    Duzenle.getHairChestnutButton(profileActivity).setTextColor(profileActivity.getColor(R.color.yazi_rengi));
                }
                // Stored for every code, including one matched by no branch above.
                profileActivity.hairColor = item.getString("sac");

                // Eye codes follow the same scheme: 0 is the placeholder, 1 to 5 set the label and
                // colour the black, brown, hazel, green or blue button in that order.
                if (item.getString("goz").equals("0")) {
                    Duzenle.getEyeLabel(profileActivity).setText(profileActivity.getString(R.string.ekle));
                } else if (item.getString("goz").equals("1")) {
                    Duzenle.getEyeLabel(profileActivity).setText(profileActivity.getString(R.string.siyah));
                    Duzenle.getEyeBlackButton(profileActivity).setTextColor(profileActivity.getColor(R.color.yazi_rengi));
                } else if (item.getString("goz").equals("2")) {
                    Duzenle.getEyeLabel(profileActivity).setText(profileActivity.getString(R.string.kahverengi));
                    Duzenle.getEyeBrownButton(profileActivity).setTextColor(profileActivity.getColor(R.color.yazi_rengi));
                } else if (item.getString("goz").equals("3")) {
                    Duzenle.getEyeLabel(profileActivity).setText(profileActivity.getString(R.string.ela));
                    Duzenle.getEyeHazelButton(profileActivity).setTextColor(profileActivity.getColor(R.color.yazi_rengi));
                } else if (item.getString("goz").equals("4")) {
                    Duzenle.getEyeLabel(profileActivity).setText(profileActivity.getString(R.string.yesil));
                    Duzenle.getEyeGreenButton(profileActivity).setTextColor(profileActivity.getColor(R.color.yazi_rengi));
                } else if (item.getString("goz").equals("5")) {
                    Duzenle.getEyeLabel(profileActivity).setText(profileActivity.getString(R.string.mavi));
                    Duzenle.getEyeBlueButton(profileActivity).setTextColor(profileActivity.getColor(R.color.yazi_rengi));
                }
                profileActivity.eyeColor = item.getString("goz");

                // Body type codes 1 to 5 map in order to the slim, normal, athletic, pear and
                // heavy buttons; 0 shows the placeholder.
                if (item.getString("vucut_tipi").equals("0")) {
                    Duzenle.getBodyLabel(profileActivity).setText(profileActivity.getString(R.string.ekle));
                } else if (item.getString("vucut_tipi").equals("1")) {
                    Duzenle.getBodyLabel(profileActivity).setText(profileActivity.getString(R.string.zayif));
                    Duzenle.getBodySlimButton(profileActivity).setTextColor(profileActivity.getColor(R.color.yazi_rengi));
                } else if (item.getString("vucut_tipi").equals("2")) {
                    Duzenle.getBodyLabel(profileActivity).setText(profileActivity.getString(R.string.normal));
                    Duzenle.getBodyNormalButton(profileActivity).setTextColor(profileActivity.getColor(R.color.yazi_rengi));
                } else if (item.getString("vucut_tipi").equals("3")) {
                    Duzenle.getBodyLabel(profileActivity).setText(profileActivity.getString(R.string.atletik));
                    Duzenle.getBodyAthleticButton(profileActivity).setTextColor(profileActivity.getColor(R.color.yazi_rengi));
                } else if (item.getString("vucut_tipi").equals("4")) {
                    Duzenle.getBodyLabel(profileActivity).setText(profileActivity.getString(R.string.balik_etli));
                    Duzenle.getBodyPearButton(profileActivity).setTextColor(profileActivity.getColor(R.color.yazi_rengi));
                } else if (item.getString("vucut_tipi").equals("5")) {
                    Duzenle.getBodyLabel(profileActivity).setText(profileActivity.getString(R.string.kilolu));
                    Duzenle.getBodyHeavyButton(profileActivity).setTextColor(profileActivity.getColor(R.color.yazi_rengi));
                }
                profileActivity.bodyType = item.getString("vucut_tipi");

                // Height shows with a cm suffix in the label and bare in the input, e.g. 175 gives
                // 175 cm and 175.
                if (item.getString("boy").length() > 0) {
                    Duzenle.getHeightLabel(profileActivity).setText(item.getString("boy") + " cm");
                    Duzenle.getHeightInput(profileActivity).setText(item.getString("boy"));
                } else {
                    Duzenle.getHeightLabel(profileActivity).setText(profileActivity.getString(R.string.ekle));
                }
                profileActivity.heightValue = item.getString("boy");

                // Weight gets a kg suffix and, unlike height, fills no input field.
                if (item.getString("kilo").length() > 0) {
                    Duzenle.getWeightLabel(profileActivity).setText(item.getString("kilo") + " kg");
                } else {
                    Duzenle.getWeightLabel(profileActivity).setText(profileActivity.getString(R.string.ekle));
                }
                profileActivity.weightValue = item.getString("kilo");

                // Marital codes 1, 2 and 3 colour the married, single and widowed buttons; 0 shows
                // the placeholder.
                if (item.getString("medeni_hal").equals("0")) {
                    Duzenle.getMaritalLabel(profileActivity).setText(profileActivity.getString(R.string.ekle));
                } else if (item.getString("medeni_hal").equals("1")) {
                    Duzenle.getMaritalLabel(profileActivity).setText(profileActivity.getString(R.string.evli));
                    Duzenle.getMarriedButton(profileActivity).setTextColor(profileActivity.getColor(R.color.yazi_rengi));
                } else if (item.getString("medeni_hal").equals("2")) {
                    Duzenle.getMaritalLabel(profileActivity).setText(profileActivity.getString(R.string.bekar));
                    Duzenle.getSingleButton(profileActivity).setTextColor(profileActivity.getColor(R.color.yazi_rengi));
                } else if (item.getString("medeni_hal").equals("3")) {
                    Duzenle.getMaritalLabel(profileActivity).setText(profileActivity.getString(R.string.dul));
                    Duzenle.getWidowedButton(profileActivity).setTextColor(profileActivity.getColor(R.color.yazi_rengi));
                }
                profileActivity.maritalStatus = item.getString("medeni_hal");

                // Gender code 1 colours the female button and 2 the male one; 0 shows the
                // placeholder.
                if (item.getString("m_cinsiyet").equals("0")) {
                    Duzenle.getGenderLabel(profileActivity).setText(profileActivity.getString(R.string.ekle));
                } else if (item.getString("m_cinsiyet").equals("1")) {
                    Duzenle.getGenderLabel(profileActivity).setText(profileActivity.getString(R.string.kadin));
                    Duzenle.getFemaleButton(profileActivity).setTextColor(profileActivity.getColor(R.color.yazi_rengi));
                } else if (item.getString("m_cinsiyet").equals("2")) {
                    Duzenle.getGenderLabel(profileActivity).setText(profileActivity.getString(R.string.erkek));
                    Duzenle.getMaleButton(profileActivity).setTextColor(profileActivity.getColor(R.color.yazi_rengi));
                }
                profileActivity.genderValue = item.getString("m_cinsiyet");

                // The hakkinda value fills the bio label as given, or the placeholder when empty.
                if (item.getString("hakkinda").length() > 0) {
                    Duzenle.getBioLabel(profileActivity).setText(item.getString("hakkinda"));
                } else {
                    Duzenle.getBioLabel(profileActivity).setText(profileActivity.getString(R.string.ekle));
                }
                profileActivity.bioValue = item.getString("hakkinda");

                // The label shows ulkem, while the field on the line below is filled from a
                // different key, lokasyon.
                if (item.getString("ulkem").length() > 0) {
                    Duzenle.getCountryText(profileActivity).setText(item.getString("ulkem"));
                } else {
                    Duzenle.getCountryText(profileActivity).setText(profileActivity.getString(R.string.ekle));
                }
                profileActivity.countryValue = item.getString("lokasyon");
            }
        } catch (JSONException | ParseException e) {
            // Only JSONException and ParseException are caught; on either, views already set by
            // earlier entries and earlier fields stay as set, and later ones are left untouched.
            e.printStackTrace();
        }
    }
}
