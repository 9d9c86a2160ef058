package ui;

import androidx.core.widget.NestedScrollView;

import app.listeners.MembersFragment;

/**
 * Loads the next page of members when the home tab's scroll view reaches its bottom. The member
 * grid sits inside that scroll view, so the grid itself does not scroll; the next page starts after
 * the members already listed.
 */
public final class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    public final MembersFragment fragment;

    public ScrollChangeListener(MembersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > oldScrollY && scrollY >= v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && !fragment.isLoading) {
            fragment.pageIndex = fragment.userIds.size();
            fragment.loadMoreItems();
        }
    }
}
