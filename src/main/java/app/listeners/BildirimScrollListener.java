/*
 * Starts loading the next page of notifications when a downward scroll reaches the end of the
 * list. It copies the layout manager's counts into shared fields on Bildirimler and sets its
 * isLoading flag. It then shows the heart and box loading views and posts a
 * NotificationRefreshTask to run 1500 ms later.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivovex.friends.Bildirimler;

public final class BildirimScrollListener extends RecyclerView.OnScrollListener {
    public final Bildirimler bildirimler;

    public BildirimScrollListener(Bildirimler bildirimler) {
        this.bildirimler = bildirimler;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls (positive dy) are checked, so scrolling up never triggers a load.
        if (dy > 0) {
            bildirimler.visibleItemCount = bildirimler.layoutManager.getChildCount();
            bildirimler.totalItemCount = bildirimler.layoutManager.getItemCount();
            bildirimler.pastVisibleItems = bildirimler.layoutManager.findFirstVisibleItemPosition();
            // The end is reached when the first visible position plus the visible child count
            // equals the total, e.g. 15 + 5 == 20. While isLoading is true, no further task is
            // posted.
            if (!bildirimler.isLoading && bildirimler.visibleItemCount + bildirimler.pastVisibleItems == bildirimler.totalItemCount) {
                bildirimler.isLoading = true;
                bildirimler.heartAnimation.setVisibility(View.VISIBLE);
                bildirimler.closedBox.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new NotificationRefreshTask(bildirimler), 1500);
                for (int i = 0; i <= bildirimler.notificationItems.size() - 1; i++) {
                    bildirimler.notificationItems.get(i);
                }
            }
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }
}
