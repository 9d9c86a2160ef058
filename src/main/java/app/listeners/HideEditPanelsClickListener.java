package app.listeners;

import android.view.View;

import com.brivovex.friends.Duzenle;

public final class HideEditPanelsClickListener implements View.OnClickListener {

    public final Duzenle editor;

    @Override
    public final void onClick(View view) {
        this.editor.blackPanel.setVisibility(8);
        this.editor.eyeSection.setVisibility(8);
        this.editor.hairSection.setVisibility(8);
        this.editor.bodySection.setVisibility(8);
        this.editor.maritalSection.setVisibility(8);
        this.editor.heightSection.setVisibility(8);
        this.editor.weightSection.setVisibility(8);
        this.editor.genderSection.setVisibility(8);
        this.editor.nameSection.setVisibility(8);
        this.editor.bioSection.setVisibility(8);
        this.editor.birthDateSection.setVisibility(8);
        this.editor.whatsappSection.setVisibility(8);
        this.editor.instagramSection.setVisibility(8);
    }

    public HideEditPanelsClickListener(Duzenle duzenle) {
        this.editor = duzenle;
    }
}
