/*
 * Merges nearby users from the JSON "uye" array into the Yakindakiler screen's parallel lists,
 * skipping any id already present. After each profile is added it refreshes the screen's adapter,
 * and closedBox is hidden whether parsing succeeds or fails.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Yakindakiler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public final class NearbyUsersListener implements Response.Listener<String> {
    public final Yakindakiler nearby;

    public NearbyUsersListener(Yakindakiler nearby) {
        this.nearby = nearby;
    }

    @Override
    public void onResponse(String response) {
        try
        {
            JSONObject jsonObject  = new JSONObject(response);
            JSONArray result_jsonArray = jsonObject.getJSONArray("uye");

            for(int i=0;i<result_jsonArray.length();i++) {
                JSONObject json_profil = result_jsonArray.getJSONObject(i);

                //kontrol
                boolean eşleşme = false;
                // Linear scan of the known ids, bounded by names.size(). When every append
                // completes, all nine lists grow together, so the bound matches ids. For example,
                // with ids 5 and 9 and an incoming 9, the profile is skipped.
                for(int k=0; k<nearby.names.size(); k++) {
                    try {
                        int olan = nearby.ids.get(k);
                        int gelen = json_profil.getInt("id");
                        if (olan == gelen) {
                            eşleşme = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                // The profile's values are appended in the same order to every list, so index k
                // refers to one user across all lists. The adapter is notified after each added
                // profile.
                if (eşleşme==false) {
                    nearby.ids.add(json_profil.getInt("id"));
                    nearby.names.add(json_profil.getString("isim"));
                    nearby.images.add(json_profil.getString("resim"));
                    nearby.countries.add(json_profil.getString("ulke"));
                    nearby.ages.add(json_profil.getString("yas"));
                    nearby.types.add(json_profil.getString("tur"));
                    nearby.onlineStatus.add(json_profil.getInt("online"));
                    nearby.genders.add(json_profil.getInt("cinsiyet"));
                    nearby.distances.add(json_profil.getString("km"));

                    nearby.adapter.notifyDataSetChanged();
                    nearby.closedBox.setVisibility(View.GONE);
                }

            }
        }catch (JSONException ex){
            ex.printStackTrace();
            nearby.closedBox.setVisibility(View.GONE);
        }
        finally {
            // The finally block also hides the box when nothing new was added or the array was
            // empty, so the overlay never stays visible after a response.
            nearby.closedBox.setVisibility(View.GONE);
        }
    }
}
