/*
 * Applies the instagram field on Duzenle. insta_txt's text is stored in instagramValue and shown
 * in the instagram label, then the backdrop and ten section views, including name, whatsapp and
 * instagram, are hidden before hideSections.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Duzenle;

public final class InstagramApplyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // Stored as typed with no trimming, so an empty field stores an empty string.
        editScreen.instagramValue = editScreen.insta_txt.getText().toString();
        editScreen.instagram.setText(editScreen.insta_txt.getText().toString());

        editScreen.blackPanel.setVisibility(View.GONE);
        editScreen.hairSection.setVisibility(View.GONE);
        editScreen.eyeSection.setVisibility(View.GONE);
        editScreen.bodySection.setVisibility(View.GONE);
        editScreen.maritalSection.setVisibility(View.GONE);
        editScreen.heightSection.setVisibility(View.GONE);
        editScreen.weightSection.setVisibility(View.GONE);
        editScreen.birthDateSection.setVisibility(View.GONE);
        editScreen.nameSection.setVisibility(View.GONE);
        editScreen.whatsappSection.setVisibility(View.GONE);
        editScreen.instagramSection.setVisibility(View.GONE);

        editScreen.hideSections();
    }

    public final Duzenle editScreen;

    public InstagramApplyClickListener(Duzenle fragment) {
        editScreen = fragment;
    }
}
