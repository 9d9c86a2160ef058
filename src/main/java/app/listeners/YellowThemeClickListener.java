package app.listeners;

import android.view.View;

import com.brivovex.friends.Duzenle;
import com.brivovex.friends.R;

public final class YellowThemeClickListener implements View.OnClickListener {

    public final Duzenle editor;

    @Override
    public final void onClick(View view) {
        this.editor.firstColorOption.setTextColor(this.editor.getColor(R.color.acik_siyah));
        this.editor.secondColorOption.setTextColor(this.editor.getColor(R.color.acik_siyah));
        this.editor.thirdColorOption.setTextColor(this.editor.getColor(R.color.yazi_rengi));
        this.editor.fourthColorOption.setTextColor(this.editor.getColor(R.color.acik_siyah));
        this.editor.fifthColorOption.setTextColor(this.editor.getColor(R.color.acik_siyah));
        this.editor.sixthColorOption.setTextColor(this.editor.getColor(R.color.acik_siyah));
        this.editor.selectedColor = "3";
        this.editor.colorText.setText(this.editor.getString(R.string.sari));
        this.editor.onValueChanged();
    }

    public YellowThemeClickListener(Duzenle duzenle) {
        this.editor = duzenle;
    }
}
