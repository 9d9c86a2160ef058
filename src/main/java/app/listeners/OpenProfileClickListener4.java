package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brivovex.friends.MainActivity;
import com.brivovex.friends.UyeDetay;

public final class OpenProfileClickListener4 implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();

        if(MainActivity.currentUserId.equals(mFavouriteItem.senderid)) {
            bundle.putString("uyeid", mFavouriteItem.receiverid);
        }else{
            bundle.putString("uyeid", mFavouriteItem.senderid);
        }

        Intent intent3 = new Intent(mListener5.this$0.getContext(), UyeDetay.class);
        intent3.putExtras(bundle);
        mListener5.this$0.startActivity(intent3);
    }

    public final MessagesFragment.MessageAdapter mListener5;
    public final MessagesFragment.MessageItem mFavouriteItem;

    public OpenProfileClickListener4(MessagesFragment.MessageAdapter adapter, MessagesFragment.MessageItem object) {
        mListener5 = adapter;
        mFavouriteItem = object;
    }
}
