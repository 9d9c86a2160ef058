/*
 * Click handler built with a Mesaj.MessageAdapter. It reaches the Mesaj activity through the
 * adapter's activity field and branches on that activity's vipStatus.
 */
package com.brivovex.friends;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

// ============================================================
//  Opens VideoCall when vipStatus is 1, otherwise shows the VIP modal
// ============================================================

public final class VideoCallClickListener implements View.OnClickListener {
    public final Mesaj.MessageAdapter mesaj;

    public VideoCallClickListener(Mesaj.MessageAdapter messageAdapter) {
        this.mesaj = messageAdapter;
    }

    @Override
    public final void onClick(View v) {
        // Only a vipStatus of 1 opens VideoCall. Any other value shows the VIP modal instead.
        if (this.mesaj.activity.vipStatus == 1) {
            Bundle extras = new Bundle();
            // The name and picture come from the extras that started Mesaj, under "isim" and
            // "resim". They are passed to VideoCall as "username" and "user_pic". getExtras() must
            // be non-null, or this line throws before the call screen opens.
            extras.putString("username", this.mesaj.activity.getIntent().getExtras().getString("isim"));
            extras.putString("user_pic", this.mesaj.activity.getIntent().getExtras().getString("resim"));

            Intent intent = new Intent(this.mesaj.activity, VideoCall.class);
            intent.putExtras(extras);
            this.mesaj.activity.startActivity(intent);
        } else {
            // vipModal is made visible before showAnimation starts on vipPopup, so the popup
            // animates in on a container that is already shown.
            this.mesaj.activity.vipModal.setVisibility(View.VISIBLE);
            this.mesaj.activity.vipPopup.startAnimation(this.mesaj.activity.showAnimation);
        }
    }
}
