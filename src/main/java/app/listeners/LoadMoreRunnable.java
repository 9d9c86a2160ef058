/*
 * Runs the delayed page load for Yakindakiler, queuing a NearbyRequest with NearbyUsersListener
 * for results and SilentErrorListener for failures.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Yakindakiler;

import com.android.volley.toolbox.Volley;

public final class LoadMoreRunnable implements Runnable {
    public final Yakindakiler activity;

    public LoadMoreRunnable(Yakindakiler activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Yakindakiler yakindakiler = activity;
        // Read when the task runs, so downward scrolls during the 1500 ms delay update the offset
        // that is sent.
        int position = yakindakiler.pastVisibleItems;
        NearbyRequest request = new NearbyRequest(yakindakiler, new NearbyUsersListener(yakindakiler), new SilentErrorListener(), position);
        Volley.newRequestQueue(yakindakiler).add(request);
        // Done right after queuing, before any reply, so another end-of-list scroll can start a
        // new load.
        activity.progressBox.setVisibility(View.GONE);
        activity.isLoading = false;
    }
}
