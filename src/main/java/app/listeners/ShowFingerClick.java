package app.listeners;

import android.view.View;

import com.brivovex.friends.FingerEslesme;

public final class ShowFingerClick implements View.OnClickListener {
    public final FingerEslesme fingerScreen;

    public ShowFingerClick(FingerEslesme eslesme) {
        this.fingerScreen = eslesme;
    }

    @Override
    public final void onClick(View view) {
        this.fingerScreen.countryBox.setVisibility(View.VISIBLE);
    }
}
