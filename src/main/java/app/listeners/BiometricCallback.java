package app.listeners;

import androidx.biometric.BiometricPrompt;

import com.brivovex.friends.MainActivity;

public final class BiometricCallback extends BiometricPrompt.a_2 {
    @Override
    public final void c() {
        mainScreen.fadeView.startAnimation(mainScreen.fadeAnimation);
        mainScreen.fadeAnimation.setAnimationListener(new FingerMatchAnimationListener(this));
    }

    @Override
    public final void a() {

    }

    @Override
    public final void b() {

    }

    public final MainActivity mainScreen;

    public BiometricCallback(MainActivity activity) {
        super();
        mainScreen = activity;
    }
}
