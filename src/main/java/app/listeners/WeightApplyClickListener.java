/*
 * Click handler that saves the typed weight on the Duzenle edit screen, writes it into the visible
 * weight label and then closes the backdrop and the open sections.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Duzenle;

public final class WeightApplyClickListener implements View.OnClickListener {
    public final Duzenle editScreen;

    public WeightApplyClickListener(Duzenle editScreen) {
        this.editScreen = editScreen;
    }

    @Override
    public void onClick(View v) {
        editScreen.weightValue = editScreen.kilo_txt.getText().toString();
        // The label gets the raw text plus a unit suffix; for example, "72" is shown as "72 kg",
        // while weightValue keeps "72".
        editScreen.kilo_text.setText(editScreen.kilo_txt.getText().toString() + " kg");
        editScreen.blackPanel.setVisibility(View.GONE);
        editScreen.hairSection.setVisibility(View.GONE);
        editScreen.eyeSection.setVisibility(View.GONE);
        editScreen.bodySection.setVisibility(View.GONE);
        editScreen.maritalSection.setVisibility(View.GONE);
        editScreen.heightSection.setVisibility(View.GONE);
        editScreen.weightSection.setVisibility(View.GONE);
        // hideSections runs after the visibility calls above, as a final step on the edit screen.
        editScreen.hideSections();
    }
}
