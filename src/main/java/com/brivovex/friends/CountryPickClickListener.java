package com.brivovex.friends;

import android.view.View;

public final class CountryPickClickListener implements View.OnClickListener {
    public final Duzenle.CountryAdapter outer;

    public final Duzenle.Country country;

    @Override
    public final void onClick(View view) {
        this.outer.notifyDataSetChanged();
        Duzenle editor = this.outer.editor;
        Duzenle.Country country = this.country;
        editor.countryCode = country.code;
        editor.countryText.setText(country.name);
        this.outer.editor.countryPanel.setVisibility(View.GONE);
    }

    public CountryPickClickListener(Duzenle.CountryAdapter outer, int position, Duzenle.Country country) {
        this.outer = outer;
        this.country = country;
    }
}
