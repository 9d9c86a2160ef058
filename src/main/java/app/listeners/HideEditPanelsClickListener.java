package app.listeners;

import android.view.View;

import com.brivovex.friends.Duzenle;

public final class HideEditPanelsClickListener implements View.OnClickListener {

    public final Duzenle editor;

    @Override
    public final void onClick(View view) {
        this.editor.firstEditPanel.setVisibility(8);
        this.editor.thirdEditPanel.setVisibility(8);
        this.editor.secondEditPanel.setVisibility(8);
        this.editor.fourthEditPanel.setVisibility(8);
        this.editor.fifthEditPanel.setVisibility(8);
        this.editor.sixthEditPanel.setVisibility(8);
        this.editor.seventhEditPanel.setVisibility(8);
        this.editor.tenthEditPanel.setVisibility(8);
        this.editor.ninthEditPanel.setVisibility(8);
        this.editor.eleventhEditPanel.setVisibility(8);
        this.editor.eighthEditPanel.setVisibility(8);
        this.editor.twelfthEditPanel.setVisibility(8);
        this.editor.thirteenthEditPanel.setVisibility(8);
    }

    public HideEditPanelsClickListener(Duzenle duzenle) {
        this.editor = duzenle;
    }
}
