/*
 * Opens UyeDetay for the other party of a message row, meaning whichever of sender and receiver is
 * not the signed-in user as judged against MainActivity.userId.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brivovex.friends.MainActivity;
import com.brivovex.friends.UyeDetay;

public final class MessagesProfileClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();

        // If userId matches sender, the receiver's profile opens; otherwise the sender's does.
        // Example: userId "5", sender "5", receiver "9" opens 9. A null MainActivity.userId throws
        // here.
        if(MainActivity.userId.equals(item.sender)) {
            bundle.putString("uyeid", item.receiver);
        }else{
            bundle.putString("uyeid", item.sender);
        }

        // The fragment's context builds the intent and the fragment itself launches it.
        Intent intent = new Intent(adapter.fragment.getContext(), UyeDetay.class);
        intent.putExtras(bundle);
        adapter.fragment.startActivity(intent);
    }

    public final MessagesFragment.MessageAdapter adapter;
    public final MessagesFragment.MessageItem item;

    public MessagesProfileClickListener(MessagesFragment.MessageAdapter adapter, MessagesFragment.MessageItem item) {
        this.adapter = adapter;
        this.item = item;
    }
}
