/*
 * Marks medeni_dul_btn as the chosen marital option on Duzenle. It gets yazi_rengi and the other
 * two buttons get acik_siyah. maritalStatus becomes "3" and medeni_text shows the dul string, then
 * hideSections closes the picker.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Duzenle;
import com.brivovex.friends.R;

public final class DulOptionClick implements View.OnClickListener {
    public final Duzenle activity;

    public DulOptionClick(Duzenle activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Duzenle duzenle = activity;
        duzenle.medeni_evli_btn.setTextColor(duzenle.getColor(R.color.acik_siyah));
        Duzenle duzenle2 = activity;
        duzenle2.medeni_bekar_btn.setTextColor(duzenle2.getColor(R.color.acik_siyah));
        Duzenle duzenle3 = activity;
        duzenle3.medeni_dul_btn.setTextColor(duzenle3.getColor(R.color.yazi_rengi));
        Duzenle duzenle4 = activity;
        // Stored as a string code, like the hair and eye codes set by the sibling listeners.
        duzenle4.maritalStatus = "3";
        duzenle4.medeni_text.setText(duzenle4.getString(R.string.dul));
        activity.hideSections();
    }
}
