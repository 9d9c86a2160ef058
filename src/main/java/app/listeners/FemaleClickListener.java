/*
 * Selects the female option on the edit screen: highlights its button, greys the other one, sets
 * genderValue, updates the label and calls hideSections.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Duzenle;
import com.brivovex.friends.R;

public final class FemaleClickListener implements View.OnClickListener {
    public final Duzenle editScreen;

    @Override
    public final void onClick(View view) {
        this.editScreen.cinsiyet_kadin_btn.setTextColor(this.editScreen.getColor(R.color.yazi_rengi));
        this.editScreen.cinsiyet_erkek_btn.setTextColor(this.editScreen.getColor(R.color.acik_siyah));
        // MaleClickListener writes "2" to this same field, so these two listeners set only "1" or
        // "2".
        this.editScreen.genderValue = "1";
        this.editScreen.cinsiyet_text.setText(this.editScreen.getString(R.string.kadin));
        this.editScreen.hideSections();
    }

    public FemaleClickListener(Duzenle editScreen) {
        this.editScreen = editScreen;
    }
}
