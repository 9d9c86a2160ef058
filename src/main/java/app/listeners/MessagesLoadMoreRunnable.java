/*
 * Runs after the scroll listener's delay to fetch more messages. It sends a NewMessagesRequest
 * starting from the fragment's lastIndex, with MessagesParseListener for results and
 * SilentErrorListener for errors, then hides kalp and clears isLoading.
 */
package app.listeners;

import android.view.View;
import com.android.volley.toolbox.Volley;

public final class MessagesLoadMoreRunnable implements Runnable {
    public final MessagesFragment fragment;

    public void run() {
        MessagesFragment fragment = this.fragment;
        NewMessagesRequest request = new NewMessagesRequest(
                fragment,
                new MessagesParseListener(fragment),
                new SilentErrorListener(),
                fragment.lastIndex
        );

        // Only the enqueue happens here. isLoading is reset right after this, not when the reply
        // arrives.
        Volley.newRequestQueue(fragment.getContext()).add(request);
        this.fragment.kalp.setVisibility(View.GONE);
        this.fragment.isLoading = false;
    }

    public MessagesLoadMoreRunnable(MessagesFragment
                                           messagesFragment) {
        this.fragment = messagesFragment;
    }
}
