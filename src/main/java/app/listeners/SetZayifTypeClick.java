/*
 * Selects body type "1" on the edit screen. The slim button gets yazi_rengi and the other four get
 * acik_siyah, bodyLabel shows zayif, and hideSections runs last.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Duzenle;
import com.brivovex.friends.R;

public final class SetZayifTypeClick implements View.OnClickListener {
  public final Duzenle duzenle;

  public SetZayifTypeClick(Duzenle duzenle) {
    this.duzenle = duzenle;
  }

  @Override
  public final void onClick(View view) {
    // Every button is recolored so that only the slim one keeps the highlight, whatever was
    // selected before.
    duzenle.bodySlimButton.setTextColor(duzenle.getColor(R.color.yazi_rengi));
    duzenle.bodyNormalButton.setTextColor(duzenle.getColor(R.color.acik_siyah));
    duzenle.bodyAthleticButton.setTextColor(duzenle.getColor(R.color.acik_siyah));
    duzenle.bodyPearButton.setTextColor(duzenle.getColor(R.color.acik_siyah));
    duzenle.bodyHeavyButton.setTextColor(duzenle.getColor(R.color.acik_siyah));

    // The code string is what the edit screen keeps; the label is only for display.
    duzenle.bodyType = "1";
    duzenle.bodyLabel.setText(duzenle.getString(R.string.zayif));
    duzenle.hideSections();
  }
}
