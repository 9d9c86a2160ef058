/*
 * Closes the members screen's country picker by hiding countryBox, leaving selectedCountry and
 * countryText as they were.
 */
package app.listeners;

import android.view.View;

public final class MembersCountryCloseClick implements View.OnClickListener {
    public final MembersFragment fragment;

    public MembersCountryCloseClick(MembersFragment boostFragment) {
        this.fragment = boostFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.countryBox.setVisibility(View.GONE);
    }
}
