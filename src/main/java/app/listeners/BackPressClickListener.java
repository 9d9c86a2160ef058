/*
 * Click handler that sends any tap on its view to the held Mesaj screen's onBackPressed, so the
 * tap acts like the back key.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Mesaj;

public final class BackPressClickListener implements View.OnClickListener {
    public BackPressClickListener(Mesaj mesaj) {
        messageScreen = mesaj;
    }

    @Override
    public final void onClick(View v) {
        messageScreen.onBackPressed();

    }
    public final Mesaj messageScreen;
}
