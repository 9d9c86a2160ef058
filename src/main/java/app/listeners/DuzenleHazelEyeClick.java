/*
 * Selects eyeHazelButton among the five eye buttons on Duzenle, leaving only it in yazi_rengi. It
 * stores "3" in eyeColor, shows the ela string in eyeLabel and closes the picker with
 * hideSections.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Duzenle;
import com.brivovex.friends.R;

public final class DuzenleHazelEyeClick implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        editScreen.eyeBlackButton.setTextColor(editScreen.getColor(R.color.acik_siyah));
        editScreen.eyeBrownButton.setTextColor(editScreen.getColor(R.color.acik_siyah));
        editScreen.eyeHazelButton.setTextColor(editScreen.getColor(R.color.yazi_rengi));
        editScreen.eyeGreenButton.setTextColor(editScreen.getColor(R.color.acik_siyah));
        editScreen.goz_mavi_btn.setTextColor(editScreen.getColor(R.color.acik_siyah));
        editScreen.eyeColor = "3";
        editScreen.eyeLabel.setText(editScreen.getString(R.string.ela));

        editScreen.hideSections();
    }

    /**
     * Final and assigned in the constructor; declaring it below onClick does not change when it is
     * set.
     */
    public final Duzenle editScreen;

    public DuzenleHazelEyeClick(Duzenle activity) {
        editScreen = activity;
    }
}
