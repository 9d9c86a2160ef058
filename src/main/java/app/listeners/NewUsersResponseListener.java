/*
 * Merges a page of users into YeniKullanici's parallel lists and refreshes its adapter. Each
 * object in "uye" is checked by "id" against IDList. A new id adds one value to each of the nine
 * lists, keeping index i aligned across all of them. The finally block hides the loading box on
 * every exit path.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.YeniKullanici;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public final class NewUsersResponseListener implements Response.Listener<String> {
    public final YeniKullanici kullanici;

    public void onResponse(
            String
                    obj) {
        try {
            JSONArray jsonArray = new JSONObject(
                    (String
                            ) obj).getJSONArray("uye");
            int i = 0;
            while (true) {
                if (i >= jsonArray.length()) {
                    return;
                }
                JSONObject object = jsonArray.getJSONObject(i);
                boolean exists = false;
                // A linear scan over the existing entries. It is bounded by fullnamelist's size
                // but reads IDList, so it relies on the lists keeping equal lengths.
                for (int i2 = 0; i2 < this.kullanici.fullnamelist.size(); i2++) {
                    try {
                        // A failed lookup here is only logged and counts as no match.
                        if (this.kullanici.IDList.get(i2).intValue() == object.getInt("id")) {
                            exists = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Repeated ids within one response are skipped too, since each accepted id is
                // added to IDList before the next object is checked.
                if (!(exists)) {
                    this.kullanici.IDList.add(object.getInt("id"));
                    this.kullanici.fullnamelist.add(object.getString("isim"));
                    this.kullanici.resimlist.add(object.getString("resim"));
                    this.kullanici.ulkelist.add(object.getString("ulke"));
                    this.kullanici.yaslist.add(object.getString("yas"));
                    this.kullanici.turlist.add(object.getString("tur"));
                    this.kullanici.Onlinelist.add(object.getInt("online"));
                    this.kullanici.cinsiyetlist.add(object.getInt("cinsiyet"));
                    this.kullanici.kmlist.add(object.getString("km"));
                    this.kullanici.uyeAdapter.notifyDataSetChanged();
                    this.kullanici.loadingBox.setVisibility(View.GONE);
                }
                i++;
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
            this.kullanici.loadingBox.setVisibility(View.GONE);
        } finally {
            this.kullanici.loadingBox.setVisibility(View.GONE);
        }
    }

    public NewUsersResponseListener(YeniKullanici yeniKullanici) {
        this.kullanici = yeniKullanici;
    }
}
