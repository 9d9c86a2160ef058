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
        this.editor.blackPanel.setVisibility(0);
        this.editor.hairSection.setVisibility(8);
        this.editor.eyeSection.setVisibility(8);
        this.editor.bodySection.setVisibility(8);
        this.editor.maritalSection.setVisibility(0);
        this.editor.heightSection.setVisibility(8);
        this.editor.weightSection.setVisibility(8);
        this.editor.birthDateSection.setVisibility(8);
        this.editor.nameSection.setVisibility(8);
        this.editor.genderSection.setVisibility(8);
        this.editor.bioSection.setVisibility(8);
        this.editor.whatsappSection.setVisibility(8);
        this.editor.instagramSection.setVisibility(8);
    }
}
