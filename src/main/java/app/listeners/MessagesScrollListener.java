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
        if (dy > 0) {
            MessagesFragment messagesFragment = owner;
            messagesFragment.pendingCount = messagesFragment.layoutManager.getChildCount();
            MessagesFragment messagesFragment2 = owner;
            messagesFragment2.pendingTotal = messagesFragment2.layoutManager.getItemCount();
            MessagesFragment messagesFragment3 = owner;
            messagesFragment3.lastIndex = messagesFragment3.layoutManager.findFirstVisibleItemPosition();
            MessagesFragment messagesFragment4 = owner;
            if (!messagesFragment4.loaded && messagesFragment4.pendingCount + messagesFragment4.lastIndex == messagesFragment4.pendingTotal) {
                messagesFragment4.loaded = true;
                messagesFragment4.kalp.setVisibility(View.VISIBLE);
                owner.kapali_kutu.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new MessagesLoadMoreRunnable(owner), 1500L);
                MessagesFragment messagesFragment5 = owner;
                for (int i = 0; i <= messagesFragment5.messages.size() - 1; i++) {
                    Objects.requireNonNull(messagesFragment5.messages.get(i));
                }
            }
        }
    }
}
