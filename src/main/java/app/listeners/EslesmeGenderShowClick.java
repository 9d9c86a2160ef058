/*
 * Opens the gender panel on Eslesme: blackArea becomes visible at once, and genderArea then plays
 * showAnimation.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Eslesme;

public final class EslesmeGenderShowClick implements View.OnClickListener {
    public final Eslesme eslesme;

    public EslesmeGenderShowClick(Eslesme eslesme) {
        this.eslesme = eslesme;
    }

    @Override
    public void onClick(View v) {
        eslesme.blackArea.setVisibility(View.VISIBLE);
        eslesme.genderArea.startAnimation(eslesme.showAnimation);
    }
}
