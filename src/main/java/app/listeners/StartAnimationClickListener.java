package app.listeners;

import android.view.View;

import com.brivovex.friends.Eslesme;

public final class StartAnimationClickListener implements View.OnClickListener {
    public final Eslesme eslesme;

    public StartAnimationClickListener(Eslesme eslesme) {
        this.eslesme = eslesme;
    }

    @Override
    public void onClick(View v) {
        eslesme.blackArea.setVisibility(View.VISIBLE);
        eslesme.genderArea.startAnimation(eslesme.showAnimation);
    }
}
