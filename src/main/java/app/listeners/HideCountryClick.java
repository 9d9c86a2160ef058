/*
 * Closes the country picker by setting the Duzenle screen's ulkebox to GONE, the reverse of what
 * CountryLoadClick shows.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Duzenle;

public final class HideCountryClick implements View.OnClickListener {

    public final Duzenle duzenle;

    public HideCountryClick(Duzenle duzenle) {
        this.duzenle = duzenle;
    }

    @Override
    public final void onClick(View view) {
        duzenle.ulkebox.setVisibility(View.GONE);
    }
}
