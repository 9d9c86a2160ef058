package app.listeners;

import android.view.View;

import com.brivovex.friends.Duzenle;
import com.brivovex.friends.R;

public final class MaleClickListener implements View.OnClickListener {
    public final Duzenle editScreen;

    @Override
    public final void onClick(View view) {
        this.editScreen.femaleButton.setTextColor(this.editScreen.getColor(R.color.acik_siyah));
        this.editScreen.maleButton.setTextColor(this.editScreen.getColor(R.color.yazi_rengi));
        this.editScreen.countryValue = "2";
        this.editScreen.genderLabel.setText(this.editScreen.getString(R.string.erkek));
        this.editScreen.hideSections();
    }

    public MaleClickListener(Duzenle editScreen) {
        this.editScreen = editScreen;
    }
}
