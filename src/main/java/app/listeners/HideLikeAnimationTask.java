/*
 * A Runnable that, whenever it runs, hides likeAnimation on the fragment reached through the
 * LikeBackResponseListener it holds.
 */
package app.listeners;

import android.view.View;

public final class HideLikeAnimationTask implements Runnable {
    public final LikeBackResponseListener listener;

    public HideLikeAnimationTask(LikeBackResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.likeAnimation.setVisibility(View.GONE);
    }
}
