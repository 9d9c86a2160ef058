/*
 * Opens the VIP popup on a tap of a blurred chat image, reaching the screen through the adapter's
 * activity field.
 */
package com.brivovex.friends;

import android.view.View;

public final class MesajBlurredImageClickListener implements View.OnClickListener {
    public final Mesaj.MessageAdapter mesaj;

    public MesajBlurredImageClickListener(Mesaj.MessageAdapter messageAdapter) {
        this.mesaj = messageAdapter;
    }

    @Override
    public final void onClick(View v) {
        // Made visible first so the popup's show animation is seen.
        this.mesaj.activity.vipModal.setVisibility(View.VISIBLE);
        this.mesaj.activity.vipPopup.startAnimation(this.mesaj.activity.showAnimation);
    }
}
