/*
 * Animation listener that ends the biometric success flow: when the hide animation finishes it
 * removes the finger content and starts FingerEslesme from MainActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import com.brivovex.friends.FingerEslesme;

public final class FingerMatchAnimationListener implements Animation.AnimationListener {
    @Override
    public final void onAnimationStart(Animation animation) {

    }
    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
    @Override
    public final void onAnimationEnd(Animation animation) {
        // MainActivity is reached through the BiometricCallback given at construction; GONE also
        // frees the layout space the finger content used.
        callback.mainScreen.fingerContent.setVisibility(View.GONE);
        callback.mainScreen.startActivity(new Intent(callback.mainScreen, FingerEslesme.class));
    }

    public final BiometricCallback callback;

    public FingerMatchAnimationListener(BiometricCallback callback) {
        this.callback = callback;
    }
}
