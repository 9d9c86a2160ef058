/*
 * Drives paging for the members grid: on each downward scroll it copies the grid manager's child
 * count, item count and first visible position into the MembersFragment, and when the end is
 * reached with no load running it calls loadMoreItems, then validateUserIds.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

public final class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    public final MembersFragment feed;

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            MembersFragment feed = this.feed;
            feed.visibleItemCount = feed.gridManager.getChildCount();
            MembersFragment feed2 = this.feed;
            feed2.totalItemCount = feed2.gridManager.getItemCount();
            MembersFragment feed3 = this.feed;
            feed3.pageIndex = feed3.gridManager.findFirstVisibleItemPosition();
            MembersFragment feed4 = this.feed;
            // Example: 6 visible items starting at position 14 of 20 give 6 + 14 = 20, so the next
            // page is requested; the test uses ==, so only an exact match triggers it.
            if (!feed4.isLoading && feed4.visibleItemCount + feed4.pageIndex == feed4.totalItemCount) {
                feed4.loadMoreItems();
                this.feed.validateUserIds();
            }
        }
    }

    public InfiniteScrollListener(MembersFragment membersFragment) {
        this.feed = membersFragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }
}
