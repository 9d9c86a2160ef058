/*
 * Applies a country picked from the members filter list. It stores the row's code as
 * selectedCountry, shows the row's name in countryText and hides countryBox.
 */
package app.listeners;

import android.view.View;

import java.util.Objects;

public final class MembersCountryClickListener implements View.OnClickListener {
    public final MembersFragment.CountryAdapter holder;
    public final MembersFragment.CountryItem item;

    public MembersCountryClickListener(MembersFragment.CountryAdapter holder, int position, MembersFragment.CountryItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Throws NullPointerException here if the adapter is null, before any state changes.
        Objects.requireNonNull(holder);
        holder.notifyDataSetChanged();
        // The code, not the displayed name, is what gets stored for the fragment to use.
        holder.fragment.selectedCountry = item.code;
        holder.fragment.countryText.setText(item.name);
        holder.fragment.countryBox.setVisibility(View.GONE);
    }
}
