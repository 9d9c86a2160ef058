package app.listeners;

import android.view.View;

import com.brivovex.friends.Yakindakiler;

import z2.m_2;

public final class LoadMoreRunnable implements Runnable {
    public final Yakindakiler activity;

    public LoadMoreRunnable(Yakindakiler activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Yakindakiler yakindakiler = activity;
        int position = yakindakiler.lastPosition;
        NearbyRequest request = new NearbyRequest(yakindakiler, new NearbyUsersListener(yakindakiler), new NoOpErrorListener(), position);
        m_2.a(yakindakiler).a(request);
        activity.progressBox.setVisibility(View.GONE);
        activity.isLoading = false;
    }
}
