/*
 * Keeps the members filter's two gender checkboxes mutually exclusive and mirrors the choice into
 * selectedGender and genderText.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.brivovex.friends.R;

public final class MaleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final MembersFragment fragment;

    public MaleCheckedListener(MembersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking male sets selectedGender to "2", and unchecking it switches to female with "1".
        // setChecked fires any listener attached to a box whose state actually changes, so this
        // chain can re-enter from there.
        if (isChecked) {
            fragment.femaleCheck.setChecked(false);
            fragment.maleCheck.setChecked(true);
            fragment.selectedGender = "2";
            fragment.genderText.setText(fragment.getString(R.string.erkek));
        } else {
            fragment.femaleCheck.setChecked(true);
            fragment.maleCheck.setChecked(false);
            fragment.selectedGender = "1";
            fragment.genderText.setText(fragment.getString(R.string.kadin));
        }
    }
}
