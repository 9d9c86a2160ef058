/*
 * Fills the UyeDetay profile screen from the "uye" array of a JSON response. For each entry it
 * collects up to three photo URLs and sets the name, country, about, age, height and weight texts.
 * It maps the numeric codes for hair, eye, body type and marital status to string resources. It
 * stores id, name, email, identity, online, like, VIP and verified values on the activity for
 * later use. WhatsApp and Instagram are shown when the viewer's my_vip is "1" or the stored mail
 * matches the profile's email; otherwise a premium prompt appears. Any exception is printed and
 * stops processing at that field, leaving what was already set.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.brivovex.friends.R;
import com.brivovex.friends.UyeDetay;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public final class UyeDetayProfileResponse implements Response.Listener<JSONObject> {
    public final UyeDetay uyeDetay;

    public UyeDetayProfileResponse(UyeDetay uyeDetay) {
        this.uyeDetay = uyeDetay;
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            JSONArray array = response.getJSONArray("uye");
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // The main photo is added first, so it becomes the first carousel page. "mail"
                // accounts get the profile folder prefix, other types are used as full URLs, and
                // bitmapUrl keeps the same address.
                if (item.getString("resim").length() > 0) {
                    if (item.getString("tur").equals("mail")) {
                        UyeDetay.getPhotoUrls(uyeDetay).add("http://appserver.example/assets/profiller/" + item.getString("resim"));
                        uyeDetay.bitmapUrl = "http://appserver.example/assets/profiller/" + item.getString("resim");
                        item.getString("resim");
                    } else {
                        UyeDetay.getPhotoUrls(uyeDetay).add(item.getString("resim"));
                        uyeDetay.bitmapUrl = item.getString("resim");
                        item.getString("resim");
                    }
                }
                // resim2 and resim3 always get the folder prefix whatever the tur, and are skipped
                // when empty.
                if (item.getString("resim2").length() > 0) {
                    UyeDetay.getPhotoUrls(uyeDetay).add("http://appserver.example/assets/profiller/" + item.getString("resim2"));
                }
                if (item.getString("resim3").length() > 0) {
                    UyeDetay.getPhotoUrls(uyeDetay).add("http://appserver.example/assets/profiller/" + item.getString("resim3"));
                }
                UyeDetay.getNameText(uyeDetay).setText(item.getString("isim"));
                UyeDetay.getCountryText(uyeDetay).setText(item.getString("ulke"));
                UyeDetay.getAboutText(uyeDetay).setText(item.getString("hakkinda"));
                // Hair code "0" hides the text and "1" to "6" pick a colour string. Any other
                // value leaves the view as it was.
                if (item.getString("sac").equals("0")) {
                    UyeDetay.getHairText(uyeDetay).setVisibility(View.GONE);
                } else if (item.getString("sac").equals("1")) {
                    UyeDetay.getHairText(uyeDetay).setText(uyeDetay.getString(R.string.siyah));
                } else if (item.getString("sac").equals("2")) {
                    UyeDetay.getHairText(uyeDetay).setText(uyeDetay.getString(R.string.kahverengi));
                } else if (item.getString("sac").equals("3")) {
                    UyeDetay.getHairText(uyeDetay).setText(uyeDetay.getString(R.string.sari));
                } else if (item.getString("sac").equals("4")) {
                    UyeDetay.getHairText(uyeDetay).setText(uyeDetay.getString(R.string.kizil));
                } else if (item.getString("sac").equals("5")) {
                    UyeDetay.getHairText(uyeDetay).setText(uyeDetay.getString(R.string.beyaz));
                } else if (item.getString("sac").equals("6")) {
                    UyeDetay.getHairText(uyeDetay).setText(uyeDetay.getString(R.string.kumral));
                }
                // Eye codes follow the same pattern: "0" hides the text, "1" to "5" pick a string,
                // and code "3" uses ela instead of the hair list's sari.
                if (item.getString("goz").equals("0")) {
                    UyeDetay.getEyeText(uyeDetay).setVisibility(View.GONE);
                } else if (item.getString("goz").equals("1")) {
                    UyeDetay.getEyeText(uyeDetay).setText(uyeDetay.getString(R.string.siyah));
                } else if (item.getString("goz").equals("2")) {
                    UyeDetay.getEyeText(uyeDetay).setText(uyeDetay.getString(R.string.kahverengi));
                } else if (item.getString("goz").equals("3")) {
                    UyeDetay.getEyeText(uyeDetay).setText(uyeDetay.getString(R.string.ela));
                } else if (item.getString("goz").equals("4")) {
                    UyeDetay.getEyeText(uyeDetay).setText(uyeDetay.getString(R.string.yesil));
                } else if (item.getString("goz").equals("5")) {
                    UyeDetay.getEyeText(uyeDetay).setText(uyeDetay.getString(R.string.mavi));
                }
                // Body type "0" hides the text and "1" to "5" choose a string from zayif to
                // kilolu. Other values change nothing.
                if (item.getString("vucut_tipi").equals("0")) {
                    UyeDetay.getBodyText(uyeDetay).setVisibility(View.GONE);
                } else if (item.getString("vucut_tipi").equals("1")) {
                    UyeDetay.getBodyText(uyeDetay).setText(uyeDetay.getString(R.string.zayif));
                } else if (item.getString("vucut_tipi").equals("2")) {
                    UyeDetay.getBodyText(uyeDetay).setText(uyeDetay.getString(R.string.normal));
                } else if (item.getString("vucut_tipi").equals("3")) {
                    UyeDetay.getBodyText(uyeDetay).setText(uyeDetay.getString(R.string.atletik));
                } else if (item.getString("vucut_tipi").equals("4")) {
                    UyeDetay.getBodyText(uyeDetay).setText(uyeDetay.getString(R.string.balik_etli));
                } else if (item.getString("vucut_tipi").equals("5")) {
                    UyeDetay.getBodyText(uyeDetay).setText(uyeDetay.getString(R.string.kilolu));
                }
                // Marital status "0" hides the text and "1" to "3" select evli, bekar or dul.
                if (item.getString("medeni_hal").equals("0")) {
                    UyeDetay.getMaritalText(uyeDetay).setVisibility(View.GONE);
                } else if (item.getString("medeni_hal").equals("1")) {
                    UyeDetay.getMaritalText(uyeDetay).setText(uyeDetay.getString(R.string.evli));
                } else if (item.getString("medeni_hal").equals("2")) {
                    UyeDetay.getMaritalText(uyeDetay).setText(uyeDetay.getString(R.string.bekar));
                } else if (item.getString("medeni_hal").equals("3")) {
                    UyeDetay.getMaritalText(uyeDetay).setText(uyeDetay.getString(R.string.dul));
                }
                // Empty boy or kilo values keep the existing text. Otherwise a unit is appended,
                // e.g. "175" becomes "175 cm" and "70" becomes "70 kg".
                if (item.getString("boy").length() > 0) {
                    UyeDetay.getHeightText(uyeDetay).setText(item.getString("boy") + " cm");
                }
                if (item.getString("kilo").length() > 0) {
                    UyeDetay.getWeightText(uyeDetay).setText(item.getString("kilo") + " kg");
                }
                // The same id is stored as both member id and guest id, and profileLink is the
                // server root followed by that id.
                UyeDetay.setMemberId(uyeDetay, item.getString("id"));
                UyeDetay.setMemberName(uyeDetay, item.getString("isim"));
                uyeDetay.shareUserName = UyeDetay.getMemberName(uyeDetay);
                uyeDetay.profileLink = "http://appserver.example/" + UyeDetay.getMemberId(uyeDetay);
                // photoUrl follows the same tur rule as the first photo but is set even when resim
                // is empty. It then holds only the folder prefix for "mail" accounts, or an empty
                // string.
                UyeDetay.setPhotoUrl(uyeDetay, (item.getString("tur").equals("mail") ? "http://appserver.example/assets/profiller/" : "") + item.getString("resim"));
                UyeDetay.setGuestId(uyeDetay, item.getString("id"));
                UyeDetay.setIdentityNumber(uyeDetay, item.getString("kimlik"));
                UyeDetay.setEmail(uyeDetay, item.getString("mail"));
                uyeDetay.onlineFlag = item.getInt("online");
                // The label uses begeni as text, while likeCount parses the same field as an int.
                // A non-numeric value therefore throws after the label has been set.
                UyeDetay.getKissReceivedText(uyeDetay).setText(item.getString("begeni") + " " + uyeDetay.getString(R.string.begeni_aldi));
                item.getInt("opucuk");
                uyeDetay.likeCount = item.getInt("begeni");
                // The carousel's page count is taken from the size of the collected URL list after
                // this entry's photos have been added.
                uyeDetay.photoCarousel.setPageCount(UyeDetay.getPhotoUrls(uyeDetay).size());
                // onay "1" shows the verified badge and sets verifiedFlag to 1. Anything else
                // hides the badge and sets it to 0.
                if (item.getString("onay").equals("1")) {
                    UyeDetay.getVerifiedBadge(uyeDetay).setVisibility(View.VISIBLE);
                    uyeDetay.verifiedFlag = 1;
                } else {
                    UyeDetay.getVerifiedBadge(uyeDetay).setVisibility(View.GONE);
                    uyeDetay.verifiedFlag = 0;
                }
                item.getString("acilis_ses");
                // The profile's own vip value only toggles the badge. Access to contact details
                // depends on my_vip below.
                if (item.getString("vip").equals("1")) {
                    UyeDetay.getVipBadge(uyeDetay).setVisibility(View.VISIBLE);
                } else {
                    UyeDetay.getVipBadge(uyeDetay).setVisibility(View.GONE);
                }
                Log.d("Hnay", "My Vip " + item.getString("my_vip"));
                Log.d("Hnay", item.getString("whatsapp"));
                // When my_vip is "1", vipFlag becomes 1 and each contact field shows its value, or
                // the social_desc placeholder when empty.
                if (item.getString("my_vip").equals("1")) {
                    Log.d("Hnay", "Vip Uye");
                    uyeDetay.vipFlag = 1;
                    if (item.getString("whatsapp").length() <= 0) {
                        UyeDetay.getPhoneText(uyeDetay).setText(uyeDetay.getString(R.string.social_desc));
                    } else {
                        UyeDetay.getPhoneText(uyeDetay).setText(item.getString("whatsapp"));
                    }
                    if (item.getString("instagram").length() <= 0) {
                        UyeDetay.getInstagramText(uyeDetay).setText(uyeDetay.getString(R.string.social_desc));
                    } else {
                        UyeDetay.getInstagramText(uyeDetay).setText(item.getString("instagram"));
                    }
                } else {
                    uyeDetay.vipFlag = 0;
                    // For other viewers, contacts are shown only when the stored mail equals the
                    // profile's email. Otherwise both fields show the premium_dimen_actives_app
                    // prompt.
                    if (uyeDetay.preferences.getString("mail", null).equals(UyeDetay.getEmail(uyeDetay))) {
                        if (item.getString("whatsapp").length() <= 0) {
                            UyeDetay.getPhoneText(uyeDetay).setText(uyeDetay.getString(R.string.social_desc));
                        } else {
                            UyeDetay.getPhoneText(uyeDetay).setText(item.getString("whatsapp"));
                        }
                        if (item.getString("instagram").length() <= 0) {
                            UyeDetay.getInstagramText(uyeDetay).setText(uyeDetay.getString(R.string.social_desc));
                        } else {
                            UyeDetay.getInstagramText(uyeDetay).setText(item.getString("instagram"));
                        }
                    } else {
                        UyeDetay.getPhoneText(uyeDetay).setText(uyeDetay.getString(R.string.premium_dimen_actives_app));
                        UyeDetay.getInstagramText(uyeDetay).setText(uyeDetay.getString(R.string.premium_dimen_actives_app));
                    }
                }
                if (uyeDetay.preferences.getString("dil", null).equals("ar")) {
                    UyeDetay.getAgeText(uyeDetay).setText(item.getString("yas") + " yaş");
                } else {
                    UyeDetay.getAgeText(uyeDetay).setText(item.getString("yas") + " yaş");
                }
                // onlineFlag 1 gives the online background and any other value gives offline.
                if (uyeDetay.onlineFlag == 1) {
                    uyeDetay.onlineBox.setBackground(uyeDetay.getDrawable(R.drawable.online));
                } else {
                    uyeDetay.onlineBox.setBackground(uyeDetay.getDrawable(R.drawable.offline));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
