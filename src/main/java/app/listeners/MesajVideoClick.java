/*
 * Handles the video-call button in Mesaj. A member whose vipStatus is 1 goes to VideoCall with the
 * chat partner's name and picture copied from Mesaj's launch extras; anyone else sees the VIP
 * modal, with its popup animation.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brivovex.friends.Mesaj;
import com.brivovex.friends.VideoCall;

public final class MesajVideoClick implements View.OnClickListener {
    public final Mesaj mesaj;

    public MesajVideoClick(Mesaj mesaj) {
        this.mesaj = mesaj;
    }

    @Override
    public final void onClick(View v) {
        if (this.mesaj.vipStatus == 1) {
            Bundle bundle = new Bundle();
            // Mesaj must have been started with extras; "isim" and "resim" are passed on as
            // "username" and "user_pic".
            bundle.putString("username", this.mesaj.getIntent().getExtras().getString("isim"));
            bundle.putString("user_pic", this.mesaj.getIntent().getExtras().getString("resim"));
            Intent intent = new Intent(this.mesaj, VideoCall.class);
            intent.putExtras(bundle);
            this.mesaj.startActivity(intent);
            return;
        }
        Mesaj mesaj = this.mesaj;
        mesaj.vipModal.setVisibility(View.VISIBLE);
        Mesaj mesaj2 = this.mesaj;
        mesaj2.vipPopup.startAnimation(mesaj2.showAnimation);
    }
}
