/*
 * Mirrors a range seek bar's bounds into a MembersFragment by updating its age label and storing
 * both ends as strings in its minAge and maxAge fields.
 */
package app.listeners;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

public final class AgeRangeListener implements OnRangeSeekbarChangeListener {
    public final MembersFragment fragment;

    public AgeRangeListener(MembersFragment fragment) {
        this.fragment = fragment;
    }

    public void valueChanged(Number minValue, Number maxValue) {
        // The check compares text, so it matches only when maxValue prints exactly as "80". For
        // example, min 18 and max 80 display "18 - 80+".
        if(String.valueOf(maxValue).equals("80")) {
            fragment.ageRangeText.setText(minValue + " - " + maxValue +"+");
        } else {
            fragment.ageRangeText.setText(minValue + " - " + maxValue);
        }
        fragment.minAge = String.valueOf(minValue);
        fragment.maxAge = String.valueOf(maxValue);
    }
}
