/*
 * Handles the JSON reply to a country request by reading each entry of the "ulke" array into an
 * Eslesme.CountryItem of name and "kisa_kod" code. It appends each item to the Eslesme's
 * countryItems and binds a single-column grid adapter over that list to countryList.
 */
package com.brivovex.friends;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;

public final class EslesmeCountryCallback implements Response.Listener<JSONObject> {
    public final Eslesme eslesme;
    public EslesmeCountryCallback(Eslesme e) { eslesme = e; }
    @Override
    public void onResponse(JSONObject json) {
        // A missing key or malformed entry ends the loop at that entry. Items already added stay
        // in countryItems, and the exception is only printed.
        try {
            JSONArray jsonArray = json.getJSONArray("ulke");
            for (int i=0; i<jsonArray.length();i++) {
                JSONObject country = jsonArray.getJSONObject(i);
                eslesme.countryItems.add(new Eslesme.CountryItem(country.getString("ulke"), country.getString("kisa_kod")));
                // This runs inside the loop, so the adapter, layout manager and animator are set
                // again for each country. After the last pass the list shows every entry read.
                eslesme.countryAdapter = eslesme.new CountryAdapter(eslesme.countryItems);
                eslesme.countryLayoutManager = new GridLayoutManager(eslesme.getApplicationContext(),1);
                eslesme.countryList.setLayoutManager(eslesme.countryLayoutManager);
                eslesme.countryList.setItemAnimator(new DefaultItemAnimator());
                eslesme.countryList.setAdapter(eslesme.countryAdapter);
                eslesme.countryAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) { e.printStackTrace(); }
    }
}
