/*
 * Hides countryBox on the FingerEslesme screen on tap; FingerEslesmeCountryShowClick is the
 * counterpart that shows it.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.FingerEslesme;

public final class FingerEslesmeCountryCloseClick implements View.OnClickListener {
    public final FingerEslesme activity;

    public FingerEslesmeCountryCloseClick(FingerEslesme activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.countryBox.setVisibility(View.GONE);
    }
}
