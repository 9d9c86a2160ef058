/*
 * Click handler for a row of the Bildirimler notification list. Depending on MainActivity's static
 * vipLevel, it either opens UyeDetay for that row's item or slides in the VIP modal on the
 * adapter's activity.
 */
package com.brivovex.friends;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

public final class MemberDetailClickListener implements View.OnClickListener {
    public final Bildirimler.NotificationAdapter adapter;
    public final Bildirimler.NotificationItem member;

    public MemberDetailClickListener(Bildirimler.NotificationAdapter adapter, Bildirimler.NotificationItem member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public final void onClick(View v) {
        // Only vipLevel 1 opens UyeDetay. Every other level gets the VIP modal.
        if (MainActivity.vipLevel == 1) {
            Bundle extras = new Bundle();
            // UyeDetay receives the item's notificationId as text under "uyeid". For example, id
            // 42 is passed as "42".
            extras.putString("uyeid", String.valueOf(this.member.notificationId));
            Log.d("asd", String.valueOf(this.member.notificationId));

            Intent intent = new Intent(this.adapter.activity, UyeDetay.class);
            intent.putExtras(extras);
            this.adapter.activity.startActivity(intent);
        } else {
            // vipModalContent is made visible before the popup animation starts, so the animation
            // plays on a container that is already shown.
            this.adapter.activity.vipModalContent.setVisibility(View.VISIBLE);
            this.adapter.activity.vipModalPopup.startAnimation(this.adapter.activity.yukari_cikis);
        }
    }
}
