/*
 * Hides the Eslesme screen's countryDropdown on tap; EslesmeCountryShowClick makes it visible
 * again.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Eslesme;

public final class EslesmeCountryCloseClick implements View.OnClickListener {

    public final Eslesme matchScreen;

    @Override
    public final void onClick(View view) {
        this.matchScreen.countryDropdown.setVisibility(View.GONE);
    }

    public EslesmeCountryCloseClick(Eslesme eslesme) {
        this.matchScreen = eslesme;
    }
}
