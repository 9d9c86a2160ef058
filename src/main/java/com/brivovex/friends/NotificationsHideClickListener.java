/*
 * Click handler that closes the Bildirimler VIP modal by playing the shared yukari_giris animation
 * on vipModalPopup.
 */
package com.brivovex.friends;

import android.view.View;
import android.view.animation.Animation;

public final class NotificationsHideClickListener implements View.OnClickListener {
    public final Bildirimler notifications;

    public NotificationsHideClickListener(Bildirimler notifications) {
        this.notifications = notifications;
    }

    /**
     * Animates vipModalPopup out with yukari_giris and sets vipModalContent GONE when it ends.
     */
    @Override
    public final void onClick(View v) {
        notifications.vipModalPopup.startAnimation(notifications.yukari_giris);
        // An Animation holds a single listener. Setting it here replaces whatever listener was on
        // the shared yukari_giris before. It is set after startAnimation, which still works
        // because the end arrives on a later frame.
        notifications.yukari_giris.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationStart(Animation animation) {
            }

            @Override
            public final void onAnimationEnd(Animation animation) {
                notifications.vipModalContent.setVisibility(View.GONE);
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }
        });
    }
}
