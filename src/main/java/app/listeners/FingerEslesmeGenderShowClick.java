/*
 * Opens the gender panel on FingerEslesme: blackArea becomes visible immediately, and genderArea
 * then plays showAnimation.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.FingerEslesme;

public final class FingerEslesmeGenderShowClick implements View.OnClickListener {
    public final FingerEslesme eslesme;

    public FingerEslesmeGenderShowClick(FingerEslesme eslesme) {
        this.eslesme = eslesme;
    }

    @Override
    public final void onClick(View v) {
        eslesme.blackArea.setVisibility(View.VISIBLE);
        eslesme.genderArea.startAnimation(eslesme.showAnimation);
    }
}
