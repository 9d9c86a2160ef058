package app.listeners;

import android.view.View;

import com.brivovex.friends.Duzenle;
import com.brivovex.friends.R;

/**
 * Selects eyeBrownButton among the five eye buttons on Duzenle, repainting all five so only it has
 * yazi_rengi. It stores "2" in eyeColor, shows the kahverengi string in eyeLabel and closes the
 * picker with hideSections.
 */
public final class DuzenleBrownEyeClick implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        editScreen.eyeBlackButton.setTextColor(editScreen.getColor(R.color.acik_siyah));
        editScreen.eyeBrownButton.setTextColor(editScreen.getColor(R.color.yazi_rengi));
        editScreen.eyeHazelButton.setTextColor(editScreen.getColor(R.color.acik_siyah));
        editScreen.eyeGreenButton.setTextColor(editScreen.getColor(R.color.acik_siyah));
        editScreen.goz_mavi_btn.setTextColor(editScreen.getColor(R.color.acik_siyah));
        editScreen.eyeColor = "2";
        editScreen.eyeLabel.setText(editScreen.getString(R.string.kahverengi));

        editScreen.hideSections();
    }
    /**
     * Set once in the constructor, so the listener only ever acts on that one screen instance.
     */
    public final Duzenle editScreen;

    public DuzenleBrownEyeClick(Duzenle activity) {
        editScreen = activity;
    }
}
