package app.listeners;

import android.view.View;

import com.brivovex.friends.Duzenle;
import com.brivovex.friends.R;

/**
 * Selects eyeGreenButton among the five eye buttons on Duzenle: yazi_rengi for it and acik_siyah
 * for the rest. eyeColor becomes "4" and eyeLabel shows the yesil string, followed by
 * hideSections.
 */
public final class DuzenleGreenEyeClick implements View.OnClickListener {
    public final Duzenle editScreen;

    @Override
    public final void onClick(View view) {
        this.editScreen.eyeBlackButton.setTextColor(this.editScreen.getColor(R.color.acik_siyah));
        this.editScreen.eyeBrownButton.setTextColor(this.editScreen.getColor(R.color.acik_siyah));
        this.editScreen.eyeHazelButton.setTextColor(this.editScreen.getColor(R.color.acik_siyah));
        this.editScreen.eyeGreenButton.setTextColor(this.editScreen.getColor(R.color.yazi_rengi));
        this.editScreen.goz_mavi_btn.setTextColor(this.editScreen.getColor(R.color.acik_siyah));
        // Code and label are written together so that the text shown matches eyeColor.
        this.editScreen.eyeColor = "4";
        this.editScreen.eyeLabel.setText(this.editScreen.getString(R.string.yesil));
        this.editScreen.hideSections();
    }

    public DuzenleGreenEyeClick(Duzenle editScreen) {
        this.editScreen = editScreen;
    }
}
