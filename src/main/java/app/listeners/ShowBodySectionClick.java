/*
 * Opens the body type section on the edit screen by showing blackPanel and bodySection and hiding
 * each of the other eleven sections.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Duzenle;

public final class ShowBodySectionClick implements View.OnClickListener {
    public final Duzenle activity;

    public ShowBodySectionClick(Duzenle activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Every section is set explicitly, so whichever one was open before is closed. A new
        // section on this screen needs a line here and in each sibling Show listener.
        activity.blackPanel.setVisibility(View.VISIBLE);
        activity.hairSection.setVisibility(View.GONE);
        activity.eyeSection.setVisibility(View.GONE);
        activity.bodySection.setVisibility(View.VISIBLE);
        activity.maritalSection.setVisibility(View.GONE);
        activity.heightSection.setVisibility(View.GONE);
        activity.weightSection.setVisibility(View.GONE);
        activity.birthDateSection.setVisibility(View.GONE);
        activity.nameSection.setVisibility(View.GONE);
        activity.genderSection.setVisibility(View.GONE);
        activity.bioSection.setVisibility(View.GONE);
        activity.whatsappSection.setVisibility(View.GONE);
        activity.instagramSection.setVisibility(View.GONE);
    }
}
