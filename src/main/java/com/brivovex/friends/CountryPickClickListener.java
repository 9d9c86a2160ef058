/*
 * Handles a tap on a country picker row: stores the row's code in the editor's countryValue, shows
 * its name in ulke_text and hides the ulkebox panel.
 */
package com.brivovex.friends;

import android.view.View;

public final class CountryPickClickListener implements View.OnClickListener {
    public final Duzenle.CountryAdapter adapter;

    public final Duzenle.CountryEntry country;

    @Override
    public final void onClick(View view) {
        this.adapter.notifyDataSetChanged();
        Duzenle editor = this.adapter.editor;
        editor.countryValue = country.code;
        editor.ulke_text.setText(country.name);
        editor.ulkebox.setVisibility(View.GONE);
    }

    public CountryPickClickListener(Duzenle.CountryAdapter adapter, int position, Duzenle.CountryEntry country) {
        this.adapter = adapter;
        this.country = country;
    }
}
