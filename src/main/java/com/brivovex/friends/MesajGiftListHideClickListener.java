/*
 * Click handler on the Mesaj screen that slides the gift list box down with slideDownAnimation and
 * sets giftListContent to GONE when that animation finishes.
 */
package com.brivovex.friends;

import android.view.View;
import android.view.animation.Animation;

public final class MesajGiftListHideClickListener implements View.OnClickListener {
    public final Mesaj chat;

    @Override
    public final void onClick(View view) {
        chat.giftListBox.startAnimation(chat.slideDownAnimation);
        // Attaching the listener after startAnimation still works, because the animation has not
        // run yet. It replaces any earlier listener on the shared slideDownAnimation.
        this.chat.slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The outer content view is hidden only at the end, so the slide stays visible
                // while it plays.
                MesajGiftListHideClickListener.this.chat.giftListContent.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
    }

    public MesajGiftListHideClickListener(Mesaj chat) {
        this.chat = chat;
    }
}
