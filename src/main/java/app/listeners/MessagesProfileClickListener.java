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

        if(MainActivity.userId.equals(mFavouriteItem.sender)) {
            bundle.putString("uyeid", mFavouriteItem.receiver);
        }else{
            bundle.putString("uyeid", mFavouriteItem.sender);
        }

        Intent intent3 = new Intent(mListener5.fragment.getContext(), UyeDetay.class);
        intent3.putExtras(bundle);
        mListener5.fragment.startActivity(intent3);
    }

    public final MessagesFragment.MessageAdapter mListener5;
    public final MessagesFragment.MessageItem mFavouriteItem;

    public MessagesProfileClickListener(MessagesFragment.MessageAdapter adapter, MessagesFragment.MessageItem object) {
        mListener5 = adapter;
        mFavouriteItem = object;
    }
}
