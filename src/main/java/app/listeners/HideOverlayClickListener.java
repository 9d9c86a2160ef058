package app.listeners;

import android.view.View;

import com.brivovex.friends.Eslesme;

public final class HideOverlayClickListener implements View.OnClickListener {

    public final Eslesme matchScreen;

    @Override
    public final void onClick(View view) {
        this.matchScreen.countryDropdown.setVisibility(8);
    }

    public HideOverlayClickListener(Eslesme eslesme) {
        this.matchScreen = eslesme;
    }
}
