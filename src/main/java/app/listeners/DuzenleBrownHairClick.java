/*
 * Highlights hairBrownButton among the six hair-colour buttons on Duzenle, with yazi_rengi for it
 * and acik_siyah for the other five. It stores "2" in hairColor, shows the kahverengi string in
 * hairLabel and closes the picker through hideSections.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Duzenle;
import com.brivovex.friends.R;

public final class DuzenleBrownHairClick implements View.OnClickListener {

    public final Duzenle editor;

    @Override
    public final void onClick(View view) {
        this.editor.hairBlackButton.setTextColor(this.editor.getColor(R.color.acik_siyah));
        this.editor.hairBrownButton.setTextColor(this.editor.getColor(R.color.yazi_rengi));
        this.editor.hairBlondButton.setTextColor(this.editor.getColor(R.color.acik_siyah));
        this.editor.hairRedButton.setTextColor(this.editor.getColor(R.color.acik_siyah));
        this.editor.hairWhiteButton.setTextColor(this.editor.getColor(R.color.acik_siyah));
        this.editor.hairChestnutButton.setTextColor(this.editor.getColor(R.color.acik_siyah));
        // The same kahverengi string as in DuzenleBrownEyeClick, but this code goes into
        // hairColor, not eyeColor.
        this.editor.hairColor = "2";
        this.editor.hairLabel.setText(this.editor.getString(R.string.kahverengi));
        this.editor.hideSections();
    }

    public DuzenleBrownHairClick(Duzenle duzenle) {
        this.editor = duzenle;
    }
}
