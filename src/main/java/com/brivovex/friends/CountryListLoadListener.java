package com.brivovex.friends;

import androidx.recyclerview.widget.GridLayoutManager;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CountryListLoadListener implements com.android.volley.Response.Listener<JSONObject> {
    public final Duzenle editor;

    @Override
    public final void onResponse(JSONObject rawResponse) {
        JSONObject response = (JSONObject) rawResponse;
        try {
            JSONArray arrays = response.getJSONArray("ulke");
            for (int i = 0; i < arrays.length(); i++) {
                JSONObject entry = arrays.getJSONObject(i);
                this.editor.ulke_listesi.add(new Duzenle.CountryEntry(entry.getString("ulke"), entry.getString("kisa_kod")));
                Duzenle editor = this.editor;
                editor.countryAdapter = editor.new CountryAdapter(editor.ulke_listesi);
                editor.countryLayoutManager = new GridLayoutManager(editor, 1);
                editor.countryList.setLayoutManager(editor.countryLayoutManager);
                editor.countryList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
                editor.countryList.setAdapter(editor.countryAdapter);
                editor.countryAdapter.notifyDataSetChanged();
            }
        } catch (Exception var8) {
            var8.printStackTrace();
        }
    }

    public CountryListLoadListener(Duzenle editor) {
        this.editor = editor;
    }
}
