package com.brivovex.friends;

import android.view.View;

public final class CountryPickClickListener implements View.OnClickListener {
    public final Duzenle.CountryAdapter outer;

    public final Duzenle.CountryEntry country;

    @Override
    public final void onClick(View view) {
        this.outer.notifyDataSetChanged();
        Duzenle editor = this.outer.editor;
        Duzenle.CountryEntry country = this.country;
        editor.countryValue = country.code;
        editor.ulke_text.setText(country.name);
        this.outer.editor.ulkebox.setVisibility(View.GONE);
    }

    public CountryPickClickListener(Duzenle.CountryAdapter outer, int position, Duzenle.CountryEntry country) {
        this.outer = outer;
        this.country = country;
    }
}
