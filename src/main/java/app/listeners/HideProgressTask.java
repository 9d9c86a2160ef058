package app.listeners;

import android.view.View;

public final class HideProgressTask implements Runnable {
    public final LikesResponseListener listener;

    public HideProgressTask(LikesResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.my_progress.setVisibility(View.GONE);
    }
}
