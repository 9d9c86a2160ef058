package app.listeners;

import android.view.View;

import com.brivovex.friends.Duzenle;
import com.brivovex.friends.R;

/**
 * Selects goz_mavi_btn among the five eye buttons on Duzenle, giving it yazi_rengi and the rest
 * acik_siyah. eyeColor becomes "5" and eyeLabel shows the mavi string, then hideSections runs.
 */
public final class DuzenleBlueEyeClick implements View.OnClickListener {
    public final Duzenle editScreen;

    @Override
    public final void onClick(View view) {
        this.editScreen.eyeBlackButton.setTextColor(this.editScreen.getColor(R.color.acik_siyah));
        this.editScreen.eyeBrownButton.setTextColor(this.editScreen.getColor(R.color.acik_siyah));
        this.editScreen.eyeHazelButton.setTextColor(this.editScreen.getColor(R.color.acik_siyah));
        this.editScreen.eyeGreenButton.setTextColor(this.editScreen.getColor(R.color.acik_siyah));
        this.editScreen.goz_mavi_btn.setTextColor(this.editScreen.getColor(R.color.yazi_rengi));
        // All five buttons are repainted, not only the previous choice, so the earlier selection
        // never has to be tracked.
        this.editScreen.eyeColor = "5";
        this.editScreen.eyeLabel.setText(this.editScreen.getString(R.string.mavi));
        this.editScreen.hideSections();
    }

    public DuzenleBlueEyeClick(Duzenle editScreen) {
        this.editScreen = editScreen;
    }
}
