package com.brivovex.friends;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

public final class MemberDetailClickListener implements View.OnClickListener {
    public final Bildirimler.NotificationAdapter holder;
    public final Bildirimler.NotificationItem member;

    public MemberDetailClickListener(Bildirimler.NotificationAdapter holder, Bildirimler.NotificationItem member) {
        this.holder = holder;
        this.member = member;
    }

    @Override
    public final void onClick(View v) {
        // Only vipLevel 1 opens UyeDetay. Every other level gets the VIP modal.
        if (MainActivity.vipLevel == 1) {
            Bundle extras = new Bundle();
            // The notification id is passed as the "uyeid" extra in string form.
            extras.putString("uyeid", String.valueOf(this.member.notificationId));
            Log.d("asd", String.valueOf(this.member.notificationId));

            Intent intent = new Intent(this.holder.activity, UyeDetay.class);
            intent.putExtras(extras);
            this.holder.activity.startActivity(intent);
        } else {
            this.holder.activity.vipModalContent.setVisibility(View.VISIBLE);
            this.holder.activity.vipModalPopup.startAnimation(this.holder.activity.yukari_cikis);
        }
    }
}
