package com.brivovex.friends;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import app.listeners.MatchResponseListener;

/**
 * Drives the match countdown through responseListener.matchScreen and reschedules itself on the given
 * handler.
 */
public final class EslesmeCountdownTask implements Runnable {
    public final MatchResponseListener responseListener;
    public final Handler handler;

    public EslesmeCountdownTask(MatchResponseListener responseListener, Handler handler) {
        this.responseListener = responseListener;
        this.handler = handler;
    }

    // Ticks once a second; on the fifth tick the search box is swapped for the match result.
    @Override
    public void run() {
        // resultShown becomes true once the result is shown. After that no further ticks are posted,
        // and the loop stops.
        if (responseListener.matchScreen.resultShown) return;
        Log.d("asd", String.valueOf(++responseListener.matchScreen.matchState));
        // The next tick is posted before the check, so ticks keep running until the hide animation
        // ends.
        handler.postDelayed(this, 1000);
        // This uses equality, so the swap starts only once even if ticks 6 and later arrive during
        // the animation.
        if (responseListener.matchScreen.matchState == 5) {
            responseListener.matchScreen.matchBox.startAnimation(responseListener.matchScreen.hideAnimation);
            responseListener.matchScreen.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) {}
                @Override
                public void onAnimationEnd(Animation animation) {
                    responseListener.matchScreen.matchBox.setVisibility(View.GONE);
                    responseListener.matchScreen.matchLayout.setVisibility(View.VISIBLE);
                    responseListener.matchScreen.matchedPeople.startAnimation(responseListener.matchScreen.showAnimation);
                    responseListener.matchScreen.resultShown = true;
                }
                @Override public void onAnimationRepeat(Animation animation) {}
            });
        }
    }
}
