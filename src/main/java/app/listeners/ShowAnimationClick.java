package app.listeners;

import android.view.View;

import com.brivovex.friends.Mesaj;

public final class ShowAnimationClick implements View.OnClickListener {

    public final Mesaj messageScreen;

    public ShowAnimationClick(Mesaj messageScreen) {
        this.messageScreen = messageScreen;
    }

    @Override
    public final void onClick(View view) {
        messageScreen.reportModal.setVisibility(View.VISIBLE);
        messageScreen.reportPopup.startAnimation(messageScreen.showAnimation);
    }
}
