package app.listeners;

import android.view.View;

import com.brivovex.friends.FingerEslesme;

/**
 * Makes the clicked view act like the system back action on the finger activity.
 */
public final class FingerBackClickListener implements android.view.View.OnClickListener {
    public final FingerEslesme fingerActivity;

    public FingerBackClickListener(FingerEslesme fingerActivity) {
        this.fingerActivity = fingerActivity;
    }

    @Override
    public final void onClick(View v) {
        fingerActivity.onBackPressed();
    }
}
