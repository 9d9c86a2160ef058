/*
 * Handles the VIP prompt in Mesaj. vipPopup plays hideAnimation, vipModal is hidden when the
 * animation ends, and the Vip activity is started straight away.
 */
package com.brivovex.friends;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

public final class MesajVipClickListener implements View.OnClickListener {
    public final Mesaj mesaj;

    public MesajVipClickListener(Mesaj mesaj) { this.mesaj = mesaj; }

    @Override
    public void onClick(View v) {
        mesaj.vipPopup.startAnimation(mesaj.hideAnimation);
        mesaj.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                mesaj.vipModal.setVisibility(View.GONE);
            }
            @Override public void onAnimationRepeat(Animation animation) {}
        });
        // startActivity does not wait for the animation, so the Vip screen opens while the popup
        // is still animating out.
        mesaj.startActivity(new Intent(mesaj, Vip.class));
    }
}
