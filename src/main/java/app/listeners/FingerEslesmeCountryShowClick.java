/*
 * Makes countryBox visible on the FingerEslesme screen on tap; FingerEslesmeCountryCloseClick
 * hides it again.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.FingerEslesme;

public final class FingerEslesmeCountryShowClick implements View.OnClickListener {
    public final FingerEslesme fingerScreen;

    public FingerEslesmeCountryShowClick(FingerEslesme eslesme) {
        this.fingerScreen = eslesme;
    }

    @Override
    public final void onClick(View view) {
        this.fingerScreen.countryBox.setVisibility(View.VISIBLE);
    }
}
