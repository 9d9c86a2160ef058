/*
 * Marks the normal body type on Duzenle. bodyNormalButton alone gets the yazi_rengi colour and the
 * other four get acik_siyah. bodyType is set to "2" and bodyLabel shows the normal string, then
 * hideSections is called.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Duzenle;
import com.brivovex.friends.R;

public final class SetNormalTypeClick implements View.OnClickListener {

    public final Duzenle duzenle;

    public SetNormalTypeClick(Duzenle duzenle) {
        this.duzenle = duzenle;
    }

    @Override
    public final void onClick(View view) {
        // All five colours are reset on every click, so an earlier highlight never stays.
        duzenle.bodySlimButton.setTextColor(duzenle.getColor(R.color.acik_siyah));
        duzenle.bodyNormalButton.setTextColor(duzenle.getColor(R.color.yazi_rengi));
        duzenle.bodyAthleticButton.setTextColor(duzenle.getColor(R.color.acik_siyah));
        duzenle.bodyPearButton.setTextColor(duzenle.getColor(R.color.acik_siyah));
        duzenle.bodyHeavyButton.setTextColor(duzenle.getColor(R.color.acik_siyah));
        duzenle.bodyType = "2";
        duzenle.bodyLabel.setText(duzenle.getString(R.string.normal));
        duzenle.hideSections();
    }
}
