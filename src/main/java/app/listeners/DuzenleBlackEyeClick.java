/*
 * Belongs to a group of five eye-colour listeners on Duzenle that share one pattern. Each paints
 * its button with yazi_rengi and the other four with acik_siyah, stores a string code in eyeColor,
 * shows the matching label and then calls hideSections. This listener highlights eyeBlackButton
 * and stores "1".
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Duzenle;
import com.brivovex.friends.R;

public final class DuzenleBlackEyeClick implements View.OnClickListener {
    public final Duzenle duzenle;

    public void onClick(View v) {
        Duzenle duzenle = this.duzenle;
        duzenle.eyeBlackButton.setTextColor
                (duzenle.getColor
                        (R.color.yazi_rengi));
        Duzenle duzenle2 = this.duzenle;
        duzenle2.eyeBrownButton.setTextColor
                (duzenle2.getColor
                        (R.color.acik_siyah));
        Duzenle duzenle3 = this.duzenle;
        duzenle3.eyeHazelButton.setTextColor
                (duzenle3.getColor
                        (R.color.acik_siyah));
        Duzenle duzenle4 = this.duzenle;
        duzenle4.eyeGreenButton.setTextColor
                (duzenle4.getColor
                        (R.color.acik_siyah));
        Duzenle duzenle5 = this.duzenle;
        duzenle5.goz_mavi_btn.setTextColor
                (duzenle5.getColor
                        (R.color.acik_siyah));
        Duzenle duzenle6 = this.duzenle;
        // Across the five eye listeners the codes run from "1" to "5", one per button, so an added
        // option needs a code not already taken.
        duzenle6.eyeColor = "1";
        duzenle6.eyeLabel.setText
                (duzenle6.getString
                        (R.string.siyah));
        this.duzenle.hideSections();
    }

    public DuzenleBlackEyeClick(Duzenle duzenle) {
        this.duzenle = duzenle;
    }
}
