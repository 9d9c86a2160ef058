/*
 * Volley success callback that reads the "ulke" array from the response, appends a Country for
 * each entry to the activity's countries list, and binds that list to countryList in a one-column
 * grid. A parse error is printed and stops the loop, keeping the entries added so far.
 */
package com.brivovex.friends;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.Response;

public final class CountryListResponseHandler implements Response.Listener<JSONObject> {
   public final FingerEslesme activity;

   public CountryListResponseHandler(FingerEslesme eslesme) {
      this.activity = eslesme;
   }

   @Override
   public final void onResponse(JSONObject response) {
      try {
         JSONArray countryArray = response.getJSONArray("ulke");

         for (int i = 0; i < countryArray.length(); i++) {
            JSONObject countryObject = countryArray.getJSONObject(i);
            this.activity.countries.add(new FingerEslesme.Country(countryObject.getString("ulke"), countryObject.getString("kisa_kod")));
            // The adapter and layout manager are rebuilt for every entry; with an empty array none
            // of this runs, and countryList keeps whatever adapter it had before.
            this.activity.countryAdapter = this.activity.new CountryAdapter(this.activity.countries);
            this.activity.gridManager = new GridLayoutManager(this.activity.getApplicationContext(), 1);
            this.activity.countryList.setLayoutManager(this.activity.gridManager);
            this.activity.countryList.setItemAnimator(new DefaultItemAnimator());
            this.activity.countryList.setAdapter(this.activity.countryAdapter);
            this.activity.countryAdapter.notifyDataSetChanged();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
