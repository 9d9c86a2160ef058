/*
 * Highlights hairChestnutButton among the six hair buttons on Duzenle, giving it yazi_rengi and
 * the others acik_siyah. It stores "6" in hairColor, shows the kumral string in hairLabel, then
 * calls hideSections.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Duzenle;
import com.brivovex.friends.R;

public final class DuzenleChestnutHairClick implements View.OnClickListener {
  public final Duzenle duzenle;

  public DuzenleChestnutHairClick(Duzenle duzenle) {
    this.duzenle = duzenle;
  }

  @Override
  public final void onClick(View view) {
    duzenle.hairBlackButton.setTextColor(duzenle.getColor(R.color.acik_siyah));
    duzenle.hairBrownButton.setTextColor(duzenle.getColor(R.color.acik_siyah));
    duzenle.hairBlondButton.setTextColor(duzenle.getColor(R.color.acik_siyah));
    duzenle.hairRedButton.setTextColor(duzenle.getColor(R.color.acik_siyah));
    duzenle.hairWhiteButton.setTextColor(duzenle.getColor(R.color.acik_siyah));
    duzenle.hairChestnutButton.setTextColor(duzenle.getColor(R.color.yazi_rengi));

    // Code "6"; the other shown hair listeners use "1", "2" and "3".
    duzenle.hairColor = "6";
    duzenle.hairLabel.setText(duzenle.getString(R.string.kumral));
    duzenle.hideSections();
  }
}
