/*
 * Click handler that opens the marital status section of the Duzenle edit screen over the
 * blackPanel backdrop and sets the other sections to GONE.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Duzenle;

public final class ShowMaritalSectionClick implements View.OnClickListener {
    public final Duzenle editor;

    public ShowMaritalSectionClick(Duzenle duzenle) {
        this.editor = duzenle;
    }

    @Override
    public final void onClick(View v) {
        this.editor.blackPanel.setVisibility(View.VISIBLE);
        this.editor.hairSection.setVisibility(View.GONE);
        this.editor.eyeSection.setVisibility(View.GONE);
        this.editor.bodySection.setVisibility(View.GONE);
        // Of the twelve sections set here, only maritalSection becomes VISIBLE. Each view is set
        // exactly once, so the order of the calls does not change the result.
        this.editor.maritalSection.setVisibility(View.VISIBLE);
        this.editor.heightSection.setVisibility(View.GONE);
        this.editor.weightSection.setVisibility(View.GONE);
        this.editor.birthDateSection.setVisibility(View.GONE);
        this.editor.nameSection.setVisibility(View.GONE);
        this.editor.genderSection.setVisibility(View.GONE);
        this.editor.bioSection.setVisibility(View.GONE);
        this.editor.whatsappSection.setVisibility(View.GONE);
        this.editor.instagramSection.setVisibility(View.GONE);
    }
}
