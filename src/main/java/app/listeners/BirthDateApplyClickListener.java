/*
 * Applies the birth-date picker on the Duzenle screen. It copies tarih_txt's text into the
 * dtarih_text label, hides the dark backdrop and every picker section, then calls the screen's
 * hideSections.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Duzenle;

public final class BirthDateApplyClickListener implements View.OnClickListener {
    public final Duzenle editScreen;

    @Override
    public final void onClick(View view) {
        // The text is copied exactly as shown, with no parsing or reformatting.
        this.editScreen.dtarih_text.setText(this.editScreen.tarih_txt.getText().toString());
        this.editScreen.blackPanel.setVisibility(View.GONE);
        this.editScreen.hairSection.setVisibility(View.GONE);
        this.editScreen.eyeSection.setVisibility(View.GONE);
        this.editScreen.bodySection.setVisibility(View.GONE);
        this.editScreen.maritalSection.setVisibility(View.GONE);
        this.editScreen.heightSection.setVisibility(View.GONE);
        this.editScreen.weightSection.setVisibility(View.GONE);
        this.editScreen.birthDateSection.setVisibility(View.GONE);
        this.editScreen.hideSections();
    }

    public BirthDateApplyClickListener(Duzenle editScreen) {
        this.editScreen = editScreen;
    }
}
