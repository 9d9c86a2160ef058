package app.listeners;

import android.view.View;

import com.brivovex.friends.Duzenle;
import com.brivovex.friends.R;

public final class BrownThemeClickListener implements View.OnClickListener {

    public final Duzenle editor;

    @Override
    public final void onClick(View view) {
        this.editor.firstColorOption.setTextColor(this.editor.getColor(R.color.acik_siyah));
        this.editor.secondColorOption.setTextColor(this.editor.getColor(R.color.yazi_rengi));
        this.editor.thirdColorOption.setTextColor(this.editor.getColor(R.color.acik_siyah));
        this.editor.fourthColorOption.setTextColor(this.editor.getColor(R.color.acik_siyah));
        this.editor.fifthColorOption.setTextColor(this.editor.getColor(R.color.acik_siyah));
        this.editor.sixthColorOption.setTextColor(this.editor.getColor(R.color.acik_siyah));
        this.editor.selectedColor = "2";
        this.editor.colorText.setText(this.editor.getString(R.string.kahverengi));
        this.editor.onValueChanged();
    }

    public BrownThemeClickListener(Duzenle duzenle) {
        this.editor = duzenle;
    }
}
