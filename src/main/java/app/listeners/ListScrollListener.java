/*
 * Drives paged loading for a LikesFragment list: each downward scroll copies the layout manager's
 * counts into the fragment, and when the last item is on screen with no load running it sets
 * isLoading, shows the loading views and posts a NewLikesTask 1500 ms later.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class ListScrollListener extends RecyclerView.OnScrollListener {
    public final LikesFragment owner;

    public ListScrollListener(LikesFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            LikesFragment likesFragment = owner;
            likesFragment.visibleCount = likesFragment.layoutManager.getChildCount();
            LikesFragment likesFragment2 = owner;
            likesFragment2.totalCount = likesFragment2.layoutManager.getItemCount();
            LikesFragment likesFragment3 = owner;
            likesFragment3.firstVisible = likesFragment3.layoutManager.findFirstVisibleItemPosition();
            LikesFragment likesFragment4 = owner;
            // Example: 20 items, 6 on screen, first visible at 14 gives 6 + 14 = 20, so the list
            // is at its end; the isLoading check keeps repeated scroll events from posting more
            // tasks.
            if (!likesFragment4.isLoading && likesFragment4.visibleCount + likesFragment4.firstVisible == likesFragment4.totalCount) {
                likesFragment4.isLoading = true;
                likesFragment4.loadingHeart.setVisibility(View.VISIBLE);
                owner.kapali_kutu.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new NewLikesTask(owner), 1500L);
                LikesFragment likesFragment5 = owner;
                for (int i = 0; i <= likesFragment5.likeItems.size() - 1; i++) {
                    Objects.requireNonNull(likesFragment5.likeItems.get(i));
                }
            }
        }
    }
}
