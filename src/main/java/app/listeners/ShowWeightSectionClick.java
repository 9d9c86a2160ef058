/*
 * Click handler that opens the weight section of the Duzenle edit screen over the blackPanel
 * backdrop and sets the other twelve-section views to GONE.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Duzenle;

public final class ShowWeightSectionClick implements View.OnClickListener {
    public final Duzenle editScreen;

    public ShowWeightSectionClick(Duzenle editScreen) {
        this.editScreen = editScreen;
    }

    @Override
    public void onClick(View v) {
        editScreen.blackPanel.setVisibility(View.VISIBLE);
        editScreen.hairSection.setVisibility(View.GONE);
        editScreen.eyeSection.setVisibility(View.GONE);
        editScreen.bodySection.setVisibility(View.GONE);
        editScreen.maritalSection.setVisibility(View.GONE);
        editScreen.heightSection.setVisibility(View.GONE);
        // Only weightSection is shown. WeightApplyClickListener later hides it again and copies
        // the typed weight into weightValue.
        editScreen.weightSection.setVisibility(View.VISIBLE);
        editScreen.birthDateSection.setVisibility(View.GONE);
        editScreen.nameSection.setVisibility(View.GONE);
        editScreen.genderSection.setVisibility(View.GONE);
        editScreen.bioSection.setVisibility(View.GONE);
        editScreen.whatsappSection.setVisibility(View.GONE);
        editScreen.instagramSection.setVisibility(View.GONE);
    }
}
