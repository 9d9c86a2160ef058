/*
 * Dismisses the report modal of the Mesaj screen on a click. hideAnimation plays on the report
 * popup and the modal content becomes GONE when it ends. A short toast with the sikayet_uyari
 * string appears right away, before the animation finishes.
 */
package com.brivovex.friends;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

public final class MesajReportListener implements View.OnClickListener {
    public final Mesaj mesaj;

    public MesajReportListener(Mesaj mesaj) {
        this.mesaj = mesaj;
    }

    @Override
    public final void onClick(View view) {

        mesaj.reportPopup.startAnimation(mesaj.hideAnimation);
        mesaj.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationStart(Animation animation) {

            }

            @Override
            public final void onAnimationEnd(Animation animation) {
                mesaj.reportModal.setVisibility(View.GONE);
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {

            }
        });

        Toast.makeText(mesaj,mesaj.getString(R.string.sikayet_uyari),Toast.LENGTH_SHORT).show();
    }
}
