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
        bundle.putString("id", String.valueOf(mFavouriteItem.id));
        bundle.putString("isim", mFavouriteItem.name);
        bundle.putString("resim", mFavouriteItem.photo);
        bundle.putString("kimlik", mFavouriteItem.userKey);


        if(MainActivity.userId.equals(mFavouriteItem.sender)) {
            bundle.putString("misafirid", mFavouriteItem.receiver);
        }else{
            bundle.putString("misafirid", mFavouriteItem.sender);
        }

        bundle.putInt("onay", mFavouriteItem.approval);
        bundle.putInt("vip", mFavouriteItem.vip);
        bundle.putInt("online", mFavouriteItem.online);
        bundle.putInt("hbox", 0);

        Intent intent2 = new Intent(mListener6.fragment.getActivity(), Mesaj.class);
        intent2.putExtras(bundle);
        mListener6.fragment.startActivity(intent2);
    }

    public final MessagesFragment.MessageAdapter mListener6;
    public final MessagesFragment.MessageItem mFavouriteItem;

    public OpenMessageClickListener(MessagesFragment.MessageAdapter adapter, MessagesFragment.MessageItem object) {
        mListener6 = adapter;
        mFavouriteItem = object;
    }
}
