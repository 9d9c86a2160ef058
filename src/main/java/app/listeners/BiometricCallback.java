/*
 * Biometric prompt callback for MainActivity: on a successful match it plays the screen's hide
 * animation on the finger content and attaches a FingerMatchAnimationListener that opens the next
 * screen when the animation ends, while errors and failed attempts are ignored.
 */
package app.listeners;

import androidx.biometric.BiometricPrompt;

import com.brivovex.friends.MainActivity;

public final class BiometricCallback extends BiometricPrompt.AuthenticationCallback {
    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        mainScreen.fingerContent.startAnimation(mainScreen.hideAnim);
        mainScreen.hideAnim.setAnimationListener(new FingerMatchAnimationListener(this));
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {

    }

    @Override
    public final void onAuthenticationFailed() {

    }

    public final MainActivity mainScreen;

    public BiometricCallback(MainActivity activity) {
        super();
        mainScreen = activity;
    }
}
