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
        matchScreen.mainScreen.fingerContent.setVisibility(View.GONE);
        matchScreen.mainScreen.startActivity(new Intent(matchScreen.mainScreen, FingerEslesme.class));
    }

    public final BiometricCallback matchScreen;

    public FingerMatchAnimationListener(BiometricCallback bActivity) {
        matchScreen = bActivity;
    }
}
