/*
 * Merges a page of likes from a JSON response into the likes fragment's list. For each entry in
 * the "begeni" array, it scans likeItems for an equal id and appends a new Begeni only when none
 * matches, then tells the adapter to redraw. kapali_kutu is hidden however parsing ends.
 */
package app.listeners;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public final class MoreLikesResponseListener implements Response.Listener<JSONObject> {
    @Override
    public final void onResponse(JSONObject response) {
        try {
            JSONArray jsonArray = response.getJSONArray("begeni");
            // begen only holds the id currently being compared and carries nothing between
            // entries.
            int begen = 0;

            for (int e = 0; e < jsonArray.length(); e++) {
                JSONObject begeniler = jsonArray.getJSONObject(e);
                boolean signal = false;

                // Linear scan, so merging n entries into m items costs about n×m comparisons, and
                // a match does not stop the loop early. Because items are added as they are found,
                // a repeated id later in the same array is also skipped.
                for (int j = 0; j < likesScreen.likeItems.size(); j++) {
                    try {
                        begen = likesScreen.likeItems.get(j).id;
                        if (begen == begeniler.getInt("id")) {
                            signal = true;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // add the like only if it is not in the list yet
                if (signal != true) {
                    // Fields are read by key. A missing isim, resim, tarih or durum throws
                    // JSONException and stops the whole merge, keeping entries already added.
                    likesScreen.likeItems.add(new LikesFragment.Begeni(begeniler.getInt("id"), begeniler.getString("isim"), begeniler.getString("resim"), begeniler.getString("tarih"), begeniler.getInt("durum")));
                    likesScreen.adaptor.notifyDataSetChanged();

                    likesScreen.kapali_kutu.setVisibility(View.GONE);


                }

            }

        } catch (JSONException err) {
            err.printStackTrace();
            // The box is also hidden in finally, so it disappears on success, on JSON errors and
            // on any other exception.
            likesScreen.kapali_kutu.setVisibility(View.GONE);
        }finally {
            likesScreen.kapali_kutu.setVisibility(View.GONE);
        }
    }

    public final LikesFragment likesScreen;

    public MoreLikesResponseListener(LikesFragment fragment) {
        likesScreen = fragment;
    }
}
