/*
 * Click handler for one conversation row of a MessagesFragment list: it packs the row's
 * MessageItem into a Bundle and starts the Mesaj screen from the fragment with those extras.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brivovex.friends.MainActivity;
import com.brivovex.friends.Mesaj;

public final class OpenMessageClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(item.id));
        bundle.putString("isim", item.name);
        bundle.putString("resim", item.photo);
        bundle.putString("kimlik", item.userKey);


        // misafirid is whichever of sender and receiver is not MainActivity.userId: if userId
        // equals sender the receiver is sent, otherwise the sender.
        if(MainActivity.userId.equals(item.sender)) {
            bundle.putString("misafirid", item.receiver);
        }else{
            bundle.putString("misafirid", item.sender);
        }

        bundle.putInt("onay", item.approval);
        bundle.putInt("vip", item.vip);
        bundle.putInt("online", item.online);
        // This listener always passes hbox as 0.
        bundle.putInt("hbox", 0);

        Intent intent = new Intent(adapter.fragment.getActivity(), Mesaj.class);
        intent.putExtras(bundle);
        adapter.fragment.startActivity(intent);
    }

    public final MessagesFragment.MessageAdapter adapter;
    public final MessagesFragment.MessageItem item;

    public OpenMessageClickListener(MessagesFragment.MessageAdapter adapter, MessagesFragment.MessageItem item) {
        this.adapter = adapter;
        this.item = item;
    }
}
