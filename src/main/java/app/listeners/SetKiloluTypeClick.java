/*
 * Selects body type "5" on the edit screen. The heavy button gets yazi_rengi and the other four
 * get acik_siyah, bodyLabel shows kilolu, and hideSections runs last.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Duzenle;
import com.brivovex.friends.R;

public final class SetKiloluTypeClick implements View.OnClickListener {
    public final Duzenle editor;

    public SetKiloluTypeClick(Duzenle duzenle) {
        this.editor = duzenle;
    }

    @Override
    public final void onClick(View v) {
        Duzenle duzenle = this.editor;
        // All five buttons are recolored on every tap, so exactly one shows the highlight colour
        // whatever was chosen before.
        duzenle.bodySlimButton.setTextColor(duzenle.getColor(R.color.acik_siyah));
        Duzenle duzenle2 = this.editor;
        duzenle2.bodyNormalButton.setTextColor(duzenle2.getColor(R.color.acik_siyah));
        Duzenle duzenle3 = this.editor;
        duzenle3.bodyAthleticButton.setTextColor(duzenle3.getColor(R.color.acik_siyah));
        Duzenle duzenle4 = this.editor;
        duzenle4.bodyPearButton.setTextColor(duzenle4.getColor(R.color.acik_siyah));
        Duzenle duzenle5 = this.editor;
        duzenle5.bodyHeavyButton.setTextColor(duzenle5.getColor(R.color.yazi_rengi));
        Duzenle duzenle6 = this.editor;
        // bodyType is stored as text. This listener writes "5", and the slim listener writes "1".
        duzenle6.bodyType = "5";
        duzenle6.bodyLabel.setText(duzenle6.getString(R.string.kilolu));
        this.editor.hideSections();
    }
}
