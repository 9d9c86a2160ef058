/*
 * Selects the fourth of the five body-type buttons on Duzenle. The pear button gets yazi_rengi and
 * the others acik_siyah. bodyType becomes "4" and the label shows the balik_etli string before
 * hideSections runs.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Duzenle;
import com.brivovex.friends.R;

public final class SetBalikEtliTypeClick implements View.OnClickListener {

    public final Duzenle duzenle;

    public SetBalikEtliTypeClick(Duzenle duzenle) {
        this.duzenle = duzenle;
    }

    @Override
    public final void onClick(View view) {
        duzenle.bodySlimButton.setTextColor(duzenle.getColor(R.color.acik_siyah));
        duzenle.bodyNormalButton.setTextColor(duzenle.getColor(R.color.acik_siyah));
        duzenle.bodyAthleticButton.setTextColor(duzenle.getColor(R.color.acik_siyah));
        duzenle.bodyPearButton.setTextColor(duzenle.getColor(R.color.yazi_rengi));
        duzenle.bodyHeavyButton.setTextColor(duzenle.getColor(R.color.acik_siyah));
        // Each click overwrites bodyType, so the option tapped last is the one kept.
        duzenle.bodyType = "4";
        duzenle.bodyLabel.setText(duzenle.getString(R.string.balik_etli));
        duzenle.hideSections();
    }
}
