/*
 * Selects the male option in the Eslesme gender picker, as the female handler does with the
 * colours reversed. It stores gender 2 with the male label and icon, animates genderArea away with
 * hideAnimation, and removes blackArea when the animation ends.
 */
package com.brivovex.friends;

import android.view.View;
import android.view.animation.Animation;

public final class EslesmeMaleClickListener implements View.OnClickListener {
    public final Eslesme eslesme;

    public EslesmeMaleClickListener(Eslesme eslesme) { this.eslesme = eslesme; }

    @Override
    public void onClick(View v) {
        eslesme.femaleButton.setTextColor(eslesme.getColor(R.color.acik_siyah));
        eslesme.maleButton.setTextColor(eslesme.getColor(R.color.acik_sari));
        eslesme.gender = 2;
        eslesme.genderText.setText(eslesme.getString(R.string.erkek));
        eslesme.centerIcon.setImageResource(R.drawable.male);
        eslesme.genderArea.startAnimation(eslesme.hideAnimation);
        // hideAnimation is shared, so this call replaces whatever end listener an earlier handler
        // left on it.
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
