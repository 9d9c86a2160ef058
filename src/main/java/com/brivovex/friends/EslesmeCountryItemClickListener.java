/*
 * Applies a tapped country row by storing its code in the owning Eslesme's country field, showing
 * its name in countryText and closing the country dropdown.
 */
package com.brivovex.friends;

import android.view.View;

public final class EslesmeCountryItemClickListener implements View.OnClickListener {
    public final Eslesme.CountryAdapter adapter;
    public final Eslesme.CountryItem item;

    public EslesmeCountryItemClickListener(Eslesme.CountryAdapter adapter, int pos, Eslesme.CountryItem item) {
        this.adapter = adapter; this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.notifyDataSetChanged();
        adapter.eslesme.country = item.countryCode;
        // Names longer than six characters are cut to their first six and get an ellipsis, so
        // "Argentina" shows as "Argent...".
        if (item.countryName.length() > 6) adapter.eslesme.countryText.setText(item.countryName.substring(0,6) + "...");
        else adapter.eslesme.countryText.setText(item.countryName);
        adapter.eslesme.countryDropdown.setVisibility(View.GONE);
    }
}
