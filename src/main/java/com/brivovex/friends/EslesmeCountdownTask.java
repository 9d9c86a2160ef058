package com.brivovex.friends;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import app.listeners.MatchResponseListener;

/**
 * Drives the match countdown through holder.matchScreen and reschedules itself on the given
 * handler.
 */
public final class EslesmeCountdownTask implements Runnable {
    public final MatchResponseListener holder;
    public final Handler handler;

    public EslesmeCountdownTask(MatchResponseListener holder, Handler handler) {
        this.holder = holder;
        this.handler = handler;
    }

    // Ticks once a second; on the fifth tick the search box is swapped for the match result.
    @Override
    public void run() {
        // resultShown becomes true once the result is shown. After that no further ticks are posted,
        // and the loop stops.
        if (holder.matchScreen.resultShown) return;
        Log.d("asd", String.valueOf(++holder.matchScreen.matchState));
        // The next tick is posted before the check, so ticks keep running until the hide animation
        // ends.
        handler.postDelayed(this, 1000);
        // This uses equality, so the swap starts only once even if ticks 6 and later arrive during
        // the animation.
        if (holder.matchScreen.matchState == 5) {
            holder.matchScreen.matchBox.startAnimation(holder.matchScreen.hideAnimation);
            holder.matchScreen.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) {}
                @Override
                public void onAnimationEnd(Animation animation) {
                    holder.matchScreen.matchBox.setVisibility(View.GONE);
                    holder.matchScreen.matchLayout.setVisibility(View.VISIBLE);
                    holder.matchScreen.matchedPeople.startAnimation(holder.matchScreen.showAnimation);
                    holder.matchScreen.resultShown = true;
                }
                @Override public void onAnimationRepeat(Animation animation) {}
            });
        }
    }
}
