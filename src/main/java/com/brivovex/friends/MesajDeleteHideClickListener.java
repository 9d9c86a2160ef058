/*
 * Cancels the delete confirmation: deletePopup plays hideAnimation and deleteModal goes GONE at
 * its end. Unlike MesajDeleteConfirmClickListener, it sends no request.
 */
package com.brivovex.friends;

import android.view.View;
import android.view.animation.Animation;

public final class MesajDeleteHideClickListener implements View.OnClickListener {
    public final Mesaj mesaj;

    public MesajDeleteHideClickListener(Mesaj mesaj) { this.mesaj = mesaj; }

    @Override
    public void onClick(View v) {
        mesaj.deletePopup.startAnimation(mesaj.hideAnimation);
        // hideAnimation is shared, so this replaces the listener the last popup close left on it.
        mesaj.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                mesaj.deleteModal.setVisibility(View.GONE);
            }
            @Override public void onAnimationRepeat(Animation animation) {}
        });
    }
}
