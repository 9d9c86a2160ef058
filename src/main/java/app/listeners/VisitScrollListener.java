/*
 * Watches downward scrolling of the visits list and copies the layout manager's counts into the
 * screen. When the last item is visible and no load is pending, it sets isLoading, shows the
 * loading views and posts a VisitFetchTask to run 1.5 s later.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivovex.friends.Ziyaretler;

import java.util.Objects;

public final class VisitScrollListener extends RecyclerView.OnScrollListener {
    public final Ziyaretler visitsScreen;

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        // i2 is the vertical scroll delta, and only positive values (moving toward the end) are
        // checked.
        if (i2 > 0) {
            visitsScreen.visibleItemCount = visitsScreen.layoutManager.getChildCount();
            visitsScreen.totalItemCount = visitsScreen.layoutManager.getItemCount();
            visitsScreen.pastVisibleItems = visitsScreen.layoutManager.findFirstVisibleItemPosition();
            // Reached the end of the list: load the next page after a short delay
            if (!visitsScreen.isLoading && visitsScreen.visibleItemCount + visitsScreen.pastVisibleItems == visitsScreen.totalItemCount) {
                // Example: 10 children with the first visible at 30 of 40 items gives 10 + 30 =
                // 40. isLoading then stays true until VisitFetchTask runs, which blocks repeat
                // posts.
                visitsScreen.isLoading = true;
                visitsScreen.heartAnimation.setVisibility(View.VISIBLE);
                visitsScreen.loadingBox.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new VisitFetchTask(visitsScreen), 1500L);
                for (int k = 0; k <= visitsScreen.visits.size() - 1; ++k) {
                    Objects.requireNonNull(visitsScreen.visits.get(k));
                }
            }
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    public VisitScrollListener(Ziyaretler visitsScreen) {
        this.visitsScreen = visitsScreen;
    }
}
