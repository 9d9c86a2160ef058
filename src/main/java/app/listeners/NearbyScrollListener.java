/*
 * Triggers paged loading for the Yakindakiler grid: each downward scroll copies the grid layout
 * manager's visible, total and first-visible counts into the screen, and when the end is reached
 * with no load running it sets isLoading, shows progressBox and posts a LoadMoreRunnable 1500 ms
 * later.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivovex.friends.Yakindakiler;

public final class NearbyScrollListener extends RecyclerView.OnScrollListener {
    public final Yakindakiler screen;

    public NearbyScrollListener(Yakindakiler screen) {
        this.screen = screen;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            Yakindakiler yakindakiler = screen;
            yakindakiler.visibleItemCount = yakindakiler.gridLayoutManager.getChildCount();
            Yakindakiler yakindakiler2 = screen;
            yakindakiler2.totalItemCount = yakindakiler2.gridLayoutManager.getItemCount();
            Yakindakiler yakindakiler3 = screen;
            yakindakiler3.pastVisibleItems = yakindakiler3.gridLayoutManager.findFirstVisibleItemPosition();
            Yakindakiler yakindakiler4 = screen;
            // Example: 30 items, 9 shown, first visible at 21 gives 9 + 21 = 30, the end of the
            // grid; LoadMoreRunnable clears isLoading again once it has queued the request.
            if (!yakindakiler4.isLoading && yakindakiler4.visibleItemCount + yakindakiler4.pastVisibleItems == yakindakiler4.totalItemCount) {
                yakindakiler4.isLoading = true;
                yakindakiler4.progressBox.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new LoadMoreRunnable(yakindakiler4), 1500L);
                Yakindakiler yakindakiler5 = this.screen;
                for (int i = 0; i <= yakindakiler5.names.size() - 1; i++) {
                    yakindakiler5.ids.get(i).intValue();
                }
            }
        }
    }
}
