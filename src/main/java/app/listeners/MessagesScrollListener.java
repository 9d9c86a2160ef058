/*
 * Triggers paging of the messages list when the user scrolls down to its end. On each downward
 * scroll it copies the layout manager's child count, item count and first visible position into
 * the fragment. When not already loading and the end is reached, it sets isLoading, shows kalp and
 * kapali_kutu, and posts MessagesLoadMoreRunnable, which reads lastIndex for its request.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class MessagesScrollListener extends RecyclerView.OnScrollListener {
    public final MessagesFragment owner;

    public MessagesScrollListener(MessagesFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only downward motion (positive dy) counts. Upward scrolls and the zero-offset call
        // RecyclerView makes after a layout are ignored.
        if (dy > 0) {
            MessagesFragment messagesFragment = owner;
            messagesFragment.visibleItemCount = messagesFragment.layoutManager.getChildCount();
            MessagesFragment messagesFragment2 = owner;
            messagesFragment2.totalItemCount = messagesFragment2.layoutManager.getItemCount();
            MessagesFragment messagesFragment3 = owner;
            messagesFragment3.lastIndex = messagesFragment3.layoutManager.findFirstVisibleItemPosition();
            MessagesFragment messagesFragment4 = owner;
            // The end test is visible count plus first visible position equal to total. Example:
            // with 10 items, 4 on screen and the first visible at 6, 4 + 6 = 10 fires the load.
            // isLoading blocks repeats until the runnable clears it.
            if (!messagesFragment4.isLoading && messagesFragment4.visibleItemCount + messagesFragment4.lastIndex == messagesFragment4.totalItemCount) {
                messagesFragment4.isLoading = true;
                messagesFragment4.kalp.setVisibility(View.VISIBLE);
                owner.kapali_kutu.setVisibility(View.VISIBLE);
                // The 1500 ms delay leaves kalp and kapali_kutu on screen before the request is
                // sent.
                new Handler().postDelayed(new MessagesLoadMoreRunnable(owner), 1500L);
                MessagesFragment messagesFragment5 = owner;
                for (int i = 0; i <= messagesFragment5.messages.size() - 1; i++) {
                    Objects.requireNonNull(messagesFragment5.messages.get(i));
                }
            }
        }
    }
}
