/*
 * Click handler for the Duzenle edit screen that opens the Instagram section: it shows the
 * blackPanel backdrop, sets every other section view it names to GONE, and shows instagramSection
 * last.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Duzenle;

public final class ShowInstagramSectionClick implements View.OnClickListener {
    public final Duzenle duzenle;

    public void onClick(View v) {
        // The backdrop comes up first; the apply listeners, such as WeightApplyClickListener, set
        // blackPanel back to GONE when a value is saved.
        duzenle.blackPanel.setVisibility(View.VISIBLE);
        duzenle.hairSection.setVisibility(View.GONE);
        duzenle.eyeSection.setVisibility(View.GONE);
        duzenle.bodySection.setVisibility(View.GONE);
        duzenle.maritalSection.setVisibility(View.GONE);
        duzenle.heightSection.setVisibility(View.GONE);
        duzenle.weightSection.setVisibility(View.GONE);
        duzenle.birthDateSection.setVisibility(View.GONE);
        duzenle.nameSection.setVisibility(View.GONE);
        duzenle.genderSection.setVisibility(View.GONE);
        duzenle.bioSection.setVisibility(View.GONE);
        duzenle.whatsappSection.setVisibility(View.GONE);
        duzenle.instagramSection.setVisibility(View.VISIBLE);
    }

    public ShowInstagramSectionClick(Duzenle duzenle) {
        this.duzenle = duzenle;
    }
}
