/*
 * Applies the name typed on the edit screen. The text of isim_txt becomes nameValue and is copied
 * to the isim_text label. The dark overlay and each section listed here are then hidden before
 * hideSections runs.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Duzenle;

public final class NameApplyClickListener implements View.OnClickListener {
    public final Duzenle duzenle;

    public void onClick(View v) {
        // The text is stored as typed, empty included; no trimming or check happens here.
        this.duzenle.nameValue = this.duzenle.isim_txt.getText().toString();
        Duzenle duzenle = this.duzenle;
        duzenle.isim_text.setText(duzenle.isim_txt.getText().toString());
        // genderSection, bioSection, whatsappSection and instagramSection are not in this list;
        // hideSections is called last.
        this.duzenle.blackPanel.setVisibility(View.GONE);
        this.duzenle.hairSection.setVisibility(View.GONE);
        this.duzenle.eyeSection.setVisibility(View.GONE);
        this.duzenle.bodySection.setVisibility(View.GONE);
        this.duzenle.maritalSection.setVisibility(View.GONE);
        this.duzenle.heightSection.setVisibility(View.GONE);
        this.duzenle.weightSection.setVisibility(View.GONE);
        this.duzenle.birthDateSection.setVisibility(View.GONE);
        this.duzenle.nameSection.setVisibility(View.GONE);
        this.duzenle.hideSections();
    }

    public NameApplyClickListener(Duzenle duzenle) {
        this.duzenle = duzenle;
    }
}
