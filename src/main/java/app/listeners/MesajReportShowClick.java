/*
 * Shows the report dialog on the message screen by making reportModal visible and playing
 * showAnimation on reportPopup.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Mesaj;

public final class MesajReportShowClick implements View.OnClickListener {

    public final Mesaj messageScreen;

    public MesajReportShowClick(Mesaj messageScreen) {
        this.messageScreen = messageScreen;
    }

    @Override
    public final void onClick(View view) {
        messageScreen.reportModal.setVisibility(View.VISIBLE);
        messageScreen.reportPopup.startAnimation(messageScreen.showAnimation);
    }
}
