/*
 * Opens the message screen's gift list. It asks Mesaj to load gifts, then shows giftListContent
 * and plays slideUpAnimation on giftListBox.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Mesaj;

public final class MesajGiftListShowClick implements View.OnClickListener {
    public final Mesaj activity;

    public MesajGiftListShowClick(Mesaj activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.loadGifts();
        activity.giftListContent.setVisibility(View.VISIBLE);
        activity.giftListBox.startAnimation(activity.slideUpAnimation);
    }
}
