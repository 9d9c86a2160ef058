/*
 * Counts up the match screen's matchState once a second on the given Handler, and when it reaches
 * 5, animates the search box out and the match result in. The runnable reposts itself on each tick
 * until the hide animation's end callback sets resultShown, so it needs to be posted only once.
 */
package com.brivovex.friends;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import app.listeners.MatchResultListener;

/**
 * Ticks once a second while resultShown is false, counting matchState up; at 5 the search box slides
 * out and the match result slides in.
 */
public final class CountdownRunnable implements Runnable {
   public final Handler handler;
   public final MatchResultListener matchResultListener;

   public CountdownRunnable(MatchResultListener resultListener, Handler countdownHandler) {
      this.matchResultListener = resultListener;
      this.handler = countdownHandler;
   }

   @Override
   public final void run() {
      FingerEslesme eslesme = this.matchResultListener.fingerMatch;
      if (!eslesme.resultShown) {
         Log.d("asd", String.valueOf(++eslesme.matchState));
         // Reposting comes before the check, so ticks keep coming while the hide animation plays;
         // they raise matchState to 6, 7 and so on without retriggering, since only 5 matches.
         this.handler.postDelayed(this, 1000L);
         if (this.matchResultListener.fingerMatch.matchState == 5) {
            this.matchResultListener.fingerMatch.eslesmeBox.startAnimation(this.matchResultListener.fingerMatch.hideAnimation);
            // An Animation holds one listener, so this replaces any listener set earlier on the
            // shared hideAnimation.
            this.matchResultListener.fingerMatch.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
               @Override
               public final void onAnimationEnd(Animation animation) {
                  CountdownRunnable.this.matchResultListener.fingerMatch.eslesmeBox.setVisibility(View.GONE);
                  CountdownRunnable.this.matchResultListener.fingerMatch.matchLayout.setVisibility(View.VISIBLE);
                  CountdownRunnable.this.matchResultListener.fingerMatch.matchedPeople.startAnimation(CountdownRunnable.this.matchResultListener.fingerMatch.showAnimation);
                  // Stops the loop: the next run sees resultShown true and does not repost.
                  CountdownRunnable.this.matchResultListener.fingerMatch.resultShown = true;
               }

               @Override
               public final void onAnimationRepeat(Animation animation) {
               }

               @Override
               public final void onAnimationStart(Animation animation) {
               }
            });
         }
      }

   }
}
