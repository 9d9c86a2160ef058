package app.listeners;

import android.view.View;

import com.brivovex.friends.FingerEslesme;

public final class FingerEslesmeAnimateClick implements View.OnClickListener {
    public final FingerEslesme eslesme;

    public FingerEslesmeAnimateClick(FingerEslesme eslesme) {
        this.eslesme = eslesme;
    }

    @Override
    public final void onClick(View v) {
        eslesme.blackArea.setVisibility(View.VISIBLE);
        eslesme.genderArea.startAnimation(eslesme.showAnimation);
    }
}
