/*
 * Fills the editor screen's country picker from a response whose "ulke" array holds objects with
 * "ulke" and "kisa_kod" fields. Each object is appended to ulke_listesi as a CountryEntry, and
 * that list is bound to countryList. A parse error stops the loop but keeps the entries already
 * added.
 */
package com.brivovex.friends;

import androidx.recyclerview.widget.GridLayoutManager;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.recyclerview.widget.DefaultItemAnimator;
import com.android.volley.Response;

public final class CountryListLoadListener implements Response.Listener<JSONObject> {
    public final Duzenle editor;

    @Override
    public final void onResponse(JSONObject response) {
        try {
            JSONArray countries = response.getJSONArray("ulke");
            for (int i = 0; i < countries.length(); i++) {
                JSONObject entry = countries.getJSONObject(i);
                this.editor.ulke_listesi.add(new Duzenle.CountryEntry(entry.getString("ulke"), entry.getString("kisa_kod")));
                // The adapter and one-column grid are rebuilt and reattached after every appended
                // entry, so the binding from the last pass is the one that stays; with an empty
                // array no adapter is set.
                editor.countryAdapter = editor.new CountryAdapter(editor.ulke_listesi);
                editor.countryLayoutManager = new GridLayoutManager(editor, 1);
                editor.countryList.setLayoutManager(editor.countryLayoutManager);
                editor.countryList.setItemAnimator(new DefaultItemAnimator());
                editor.countryList.setAdapter(editor.countryAdapter);
                editor.countryAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CountryListLoadListener(Duzenle editor) {
        this.editor = editor;
    }
}
