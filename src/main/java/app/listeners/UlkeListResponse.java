/*
 * Appends countries from the "ulke" array of a JSON reply to the members fragment's countryItems
 * and shows them in countryList. Each entry becomes a CountryItem built from its name and
 * "kisa_kod" code. The code that matches the active filter is skipped, since UlkeFilterClick
 * already added it.
 */
package app.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.recyclerview.widget.DefaultItemAnimator;
import com.android.volley.Response;

public final class UlkeListResponse implements Response.Listener<JSONObject> {
    public final MembersFragment fragment;

    public UlkeListResponse(MembersFragment boostFragment) {
        this.fragment = boostFragment;
    }

    @Override
    public final void onResponse(JSONObject obj) {
        try {
            JSONArray jSONArray = obj.getJSONArray("ulke");
            int i = 0;
            while (i < jSONArray.length()) {
                JSONObject country = jSONArray.getJSONObject(i);
                // For each country added, a new adapter and a single-column grid layout manager
                // are built and attached, so the list shows all items added so far; if no new
                // country is added, the list is left untouched.
                if (!country.getString("kisa_kod").equals(MembersFragment.ulkeFiltre)) {
                    this.fragment.countryItems.add(new MembersFragment.CountryItem(country.getString("ulke"), country.getString("kisa_kod")));
                    MembersFragment boostFragment = this.fragment;
                    boostFragment.countryAdapter = boostFragment.new CountryAdapter(boostFragment.countryItems);
                    MembersFragment boostFragment2 = this.fragment;
                    boostFragment2.countryLayoutManager = new GridLayoutManager(boostFragment2.getActivity().getApplicationContext(), 1);
                    this.fragment.countryList.setLayoutManager(this.fragment.countryLayoutManager);
                    this.fragment.countryList.setItemAnimator(new DefaultItemAnimator());
                    this.fragment.countryList.setAdapter(this.fragment.countryAdapter);
                    this.fragment.countryAdapter.notifyDataSetChanged();
                }
                i++;
            }
        } catch (Exception e) {
            // A missing array or field stops the loop; countries added before that point stay in
            // countryItems.
            e.printStackTrace();
        }
    }
}
