/*
 * Click handler for a country row: it stores the chosen country code on the activity, shows the
 * country's name in countryText and hides countryBox.
 */
package com.brivovex.friends;

import android.view.View;

public final class CountrySelectClickListener implements View.OnClickListener {
   public final FingerEslesme.CountryAdapter adapter;
   public final FingerEslesme.Country country;

   public CountrySelectClickListener(FingerEslesme.CountryAdapter countryAdapter, int position, FingerEslesme.Country selectedCountry) {
      this.adapter = countryAdapter;
      this.country = selectedCountry;
   }

   @Override
   public final void onClick(View view) {
      this.adapter.notifyDataSetChanged();
      this.adapter.activity.country = this.country.code;
      FingerEslesme eslesme;
      // Names longer than six characters are cut to six plus an ellipsis, so "Germany" becomes
      // "German...", while a six-letter name is shown whole.
      if (this.country.name.length() > 6) {
         eslesme = this.adapter.activity;
         StringBuilder builder = new StringBuilder();
         eslesme.countryText.setText(builder.append(this.country.name.substring(0, 6)).append("...").toString());
      } else {
         this.adapter.activity.countryText.setText(this.country.name);
      }

      this.adapter.activity.countryBox.setVisibility(View.GONE);
   }
}
