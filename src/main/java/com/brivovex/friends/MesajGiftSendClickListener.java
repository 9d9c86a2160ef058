/*
 * Sends the selected gift in a Mesaj chat. After checking that a gift is chosen, it slides the
 * gift list away and appends a gift message locally, using a PNG image URL derived from the gift's
 * SVGA name. It then posts a GiftSendRequest through a new Volley queue. The reply goes to
 * GiftSendResponseListener, which gets the same formatter and timestamp.
 */
package com.brivovex.friends;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import app.listeners.SilentErrorListener;
import app.listeners.GiftSendRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import com.android.volley.toolbox.Volley;

public final class MesajGiftSendClickListener implements View.OnClickListener {
    public final Mesaj mesaj;

    public MesajGiftSendClickListener(Mesaj mesaj) { this.mesaj = mesaj; }

    @Override
    public void onClick(View v) {
        // An empty selectedGiftSvga means no gift was chosen, so nothing is animated or sent.
        if (mesaj.selectedGiftSvga.length() <= 0) { Toast.makeText(mesaj, "Lütfen hediye seçiniz", Toast.LENGTH_SHORT).show(); return; }
        mesaj.giftListBox.startAnimation(mesaj.slideDownAnimation);
        mesaj.slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) { mesaj.giftListContent.setVisibility(View.GONE); }
            @Override public void onAnimationRepeat(Animation animation) {}
        });
        Date dat = new Date();
        // SimpleDateFormat formats in the device's default time zone, and the same date and
        // formatter go to both the local message and the response listener.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // For example, a selected gift of "rose.svga" gives ".../hediyeler/rose.png". replace
        // swaps every ".svga" occurrence, not only a trailing one.
        String send = "http://gifts.example/assets/hediyeler/" + mesaj.selectedGiftSvga.replace(".svga", ".png");
        // The message is added before the request is queued, so it shows before any reply arrives.
        // The "kimlik" extra is read from the launching Intent, whose extras must be present.
        mesaj.addMessage(mesaj.senderPhoto, mesaj.lastImageName, mesaj.getIntent().getExtras().getString("kimlik"), send, 3, mesaj.guestId, mesaj.ownId, df.format(dat));
        Volley.newRequestQueue(mesaj).add(new GiftSendRequest(mesaj, new GiftSendResponseListener(mesaj, df, dat), new SilentErrorListener()));
    }
}
