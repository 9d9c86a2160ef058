/*
 * Highlights hairBlackButton among the six hair-colour buttons on Duzenle. It gets yazi_rengi and
 * the other five get acik_siyah; hairColor becomes "1" and hairLabel shows the siyah string, then
 * hideSections closes the picker.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Duzenle;
import com.brivovex.friends.R;

public final class DuzenleBlackHairClick implements View.OnClickListener {
    public final Duzenle editScreen;

    @Override
    public final void onClick(View view) {
        this.editScreen.hairBlackButton.setTextColor(this.editScreen.getColor(R.color.yazi_rengi));
        this.editScreen.hairBrownButton.setTextColor(this.editScreen.getColor(R.color.acik_siyah));
        this.editScreen.hairBlondButton.setTextColor(this.editScreen.getColor(R.color.acik_siyah));
        this.editScreen.hairRedButton.setTextColor(this.editScreen.getColor(R.color.acik_siyah));
        this.editScreen.hairWhiteButton.setTextColor(this.editScreen.getColor(R.color.acik_siyah));
        this.editScreen.hairChestnutButton.setTextColor(this.editScreen.getColor(R.color.acik_siyah));
        // The other shown hair listeners use "2", "3" and "6" for hairBrownButton, hairBlondButton
        // and hairChestnutButton.
        this.editScreen.hairColor = "1";
        this.editScreen.hairLabel.setText(this.editScreen.getString(R.string.siyah));
        this.editScreen.hideSections();
    }

    public DuzenleBlackHairClick(Duzenle editScreen) {
        this.editScreen = editScreen;
    }
}
