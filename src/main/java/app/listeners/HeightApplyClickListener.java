/*
 * Applies the height picker on Duzenle. The raw boy_txt text goes into heightValue, the boy_text
 * label shows it with " cm" appended, and the backdrop and picker sections are hidden before
 * hideSections runs.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Duzenle;

public final class HeightApplyClickListener implements View.OnClickListener {
    public final Duzenle activity;

    public HeightApplyClickListener(Duzenle activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Duzenle duzenle = activity;
        duzenle.heightValue = duzenle.boy_txt.getText().toString();
        Duzenle duzenle2 = activity;
        // Example: "175" is stored as "175" and shown as "175 cm".
        duzenle2.boy_text.setText(duzenle2.boy_txt.getText().toString() + " cm");
        activity.blackPanel.setVisibility(View.GONE);
        activity.hairSection.setVisibility(View.GONE);
        activity.eyeSection.setVisibility(View.GONE);
        activity.bodySection.setVisibility(View.GONE);
        activity.maritalSection.setVisibility(View.GONE);
        activity.heightSection.setVisibility(View.GONE);
        activity.weightSection.setVisibility(View.GONE);
        activity.hideSections();
    }
}
