/*
 * Volley success callback that merges the "ziyaret" array into the Ziyaretler screen's visits
 * list, skips ids already present, and refreshes the adapter after each addition. The loading box
 * ends up hidden on every path, including a parse failure.
 */
package com.brivovex.friends;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public final class VisitsResponseHandler implements Response.Listener<JSONObject> {
   public final Ziyaretler ziyaretScreen;

   public VisitsResponseHandler(Ziyaretler ziyaretler) {
      this.ziyaretScreen = ziyaretler;
   }

   @Override
   public final void onResponse(JSONObject response) {
      try {
         JSONArray visitArray = response.getJSONArray("ziyaret");

         for (int i = 0; i < visitArray.length(); i++) {
            JSONObject visitObject = visitArray.getJSONObject(i);
            boolean alreadyListed = false;

            // Visitors already in the list are not added again
            for (int j = 0; j < this.ziyaretScreen.visits.size(); j++) {
               try {
                  // A failure reading id here is printed and counts as no match; for example, with
                  // listed ids 3 and 7, a response holding 7 and 9 adds only 9.
                  if (this.ziyaretScreen.visits.get(j).id == visitObject.getInt("id")) {
                     alreadyListed = true;
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }

            if (!alreadyListed) {
               int id = visitObject.getInt("id");
               String name = visitObject.getString("isim");
               String photo = visitObject.getString("resim");
               String date = visitObject.getString("tarih");
               visitObject.getInt("durum");
               this.ziyaretScreen.visits.add(new Ziyaretler.VisitEntry(id, name, photo, date));
               this.ziyaretScreen.adapter.notifyDataSetChanged();
               this.ziyaretScreen.loadingBox.setVisibility(View.GONE);
            }
         }
      } catch (JSONException e) {
         e.printStackTrace();
         this.ziyaretScreen.loadingBox.setVisibility(View.GONE);
      } finally {
         // The finally block hides the loading box even when the loop adds nothing, as with an
         // empty array or a response where every id is a duplicate.
         this.ziyaretScreen.loadingBox.setVisibility(View.GONE);
      }
   }
}
