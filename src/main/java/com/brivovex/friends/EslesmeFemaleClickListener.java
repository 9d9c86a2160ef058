/*
 * Selects the female option in the Eslesme gender picker. It highlights femaleButton, dims
 * maleButton, and sets gender to 1 with the matching label and centre icon. It then plays the
 * shared hideAnimation on genderArea and hides blackArea once that animation ends.
 */
package com.brivovex.friends;

import android.view.View;
import android.view.animation.Animation;

public final class EslesmeFemaleClickListener implements View.OnClickListener {
    public final Eslesme eslesme;

    public EslesmeFemaleClickListener(Eslesme eslesme) { this.eslesme = eslesme; }

    @Override
    public void onClick(View v) {
        eslesme.femaleButton.setTextColor(eslesme.getColor(R.color.acik_sari));
        eslesme.maleButton.setTextColor(eslesme.getColor(R.color.acik_siyah));
        eslesme.gender = 1;
        eslesme.genderText.setText(eslesme.getString(R.string.kadin));
        eslesme.centerIcon.setImageResource(R.drawable.female);
        eslesme.genderArea.startAnimation(eslesme.hideAnimation);
        // The listener is set on the shared hideAnimation just after it starts, replacing any
        // listener set by another handler. It still fires for this run because the end callback
        // comes later.
        eslesme.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                eslesme.blackArea.setVisibility(View.GONE);
            }
            @Override public void onAnimationRepeat(Animation animation) {}
        });
    }
}
