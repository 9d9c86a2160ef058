package app.listeners;

import android.view.View;

import com.brivovex.friends.Duzenle;

public final class EditApplyClickListener implements View.OnClickListener {

    public final Duzenle editor;

    @Override
    public final void onClick(View view) {
        this.editor.editedValue = this.editor.editInput.getText().toString();
        this.editor.editedValueText.setText(this.editor.editInput.getText().toString());
        this.editor.firstEditPanel.setVisibility(View.GONE);
        this.editor.thirdEditPanel.setVisibility(View.GONE);
        this.editor.secondEditPanel.setVisibility(View.GONE);
        this.editor.fourthEditPanel.setVisibility(View.GONE);
        this.editor.fifthEditPanel.setVisibility(View.GONE);
        this.editor.sixthEditPanel.setVisibility(View.GONE);
        this.editor.seventhEditPanel.setVisibility(View.GONE);
        this.editor.eighthEditPanel.setVisibility(View.GONE);
        this.editor.ninthEditPanel.setVisibility(View.GONE);
        this.editor.eleventhEditPanel.setVisibility(View.GONE);
        this.editor.onValueChanged();
    }

    public EditApplyClickListener(Duzenle duzenle) {
        this.editor = duzenle;
    }
}
