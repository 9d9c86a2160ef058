/*
 * Click handler for the evli marital-status option on Duzenle. It highlights this option with
 * yazi_rengi, dims the other two with acik_siyah, stores code "1" in maritalStatus, shows the evli
 * label and then calls hideSections.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Duzenle;
import com.brivovex.friends.R;

public final class EvliOptionClick implements View.OnClickListener {
    public final Duzenle editor;

    public EvliOptionClick(Duzenle duzenle) {
        this.editor = duzenle;
    }

    @Override
    public final void onClick(View v) {
        Duzenle duzenle = this.editor;
        duzenle.medeni_evli_btn.setTextColor(duzenle.getColor(R.color.yazi_rengi));
        Duzenle duzenle2 = this.editor;
        duzenle2.medeni_bekar_btn.setTextColor(duzenle2.getColor(R.color.acik_siyah));
        Duzenle duzenle3 = this.editor;
        duzenle3.medeni_dul_btn.setTextColor(duzenle3.getColor(R.color.acik_siyah));
        Duzenle duzenle4 = this.editor;
        // The bekar handler sets "2", so each option writes its own distinct code.
        duzenle4.maritalStatus = "1";
        duzenle4.medeni_text.setText(duzenle4.getString(R.string.evli));
        this.editor.hideSections();
    }
}
