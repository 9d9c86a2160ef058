/*
 * Makes the Eslesme screen's countryDropdown visible on tap, the reverse of
 * EslesmeCountryCloseClick, with no animation.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Eslesme;

public final class EslesmeCountryShowClick implements View.OnClickListener {

    public final Eslesme matchScreen;

    @Override
    public final void onClick(View view) {
        this.matchScreen.countryDropdown.setVisibility(View.VISIBLE);
    }

    public EslesmeCountryShowClick(Eslesme eslesme) {
        this.matchScreen = eslesme;
    }
}
