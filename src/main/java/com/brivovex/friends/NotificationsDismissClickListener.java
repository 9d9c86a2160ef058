package com.brivovex.friends;

import android.view.View;
import android.view.animation.Animation;

public final class NotificationsDismissClickListener implements View.OnClickListener {
    public final Bildirimler notifications;

    public NotificationsDismissClickListener(Bildirimler notifications) {
        this.notifications = notifications;
    }

    /**
     * Same steps as NotificationsHideClickListener. yukari_giris is shared, so each click
     * replaces the listener set by the previous one before the content is hidden.
     */
    @Override
    public final void onClick(View v) {
        final Bildirimler dialog = this.notifications;
        dialog.vipModalPopup.startAnimation(dialog.yukari_giris);
        notifications.yukari_giris.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationStart(Animation animation) {
            }

            @Override
            public final void onAnimationEnd(Animation animation) {
                dialog.vipModalContent.setVisibility(View.GONE);
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }
        });
    }
}
