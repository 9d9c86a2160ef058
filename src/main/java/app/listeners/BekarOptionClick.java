/*
 * Click handler for one marital-status option on the Duzenle edit screen. It highlights this
 * option with yazi_rengi, dims the other two with acik_siyah, stores code "2" in maritalStatus,
 * shows the bekar label and then calls hideSections.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Duzenle;
import com.brivovex.friends.R;

public final class BekarOptionClick implements View.OnClickListener {
    public final Duzenle editor;

    public BekarOptionClick(Duzenle duzenle) {
        this.editor = duzenle;
    }

    @Override
    public final void onClick(View v) {
        Duzenle duzenle = this.editor;
        duzenle.medeni_evli_btn.setTextColor(duzenle.getColor(R.color.acik_siyah));
        Duzenle duzenle2 = this.editor;
        duzenle2.medeni_bekar_btn.setTextColor(duzenle2.getColor(R.color.yazi_rengi));
        Duzenle duzenle3 = this.editor;
        duzenle3.medeni_dul_btn.setTextColor(duzenle3.getColor(R.color.acik_siyah));
        Duzenle duzenle4 = this.editor;
        // The stored value is a fixed code, while the label shown is a localized string.
        duzenle4.maritalStatus = "2";
        duzenle4.medeni_text.setText(duzenle4.getString(R.string.bekar));
        this.editor.hideSections();
    }
}
