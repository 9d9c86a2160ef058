package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brivovex.friends.MainActivity;
import com.brivovex.friends.UyeDetay;

public final class OpenProfileClickListener5 implements View.OnClickListener {
    public final LikesFragment.LikesAdapter parent;
    public final LikesFragment.Like item;
    public final LikesFragment.LikeViewHolder viewHolder;

    @Override
    public final void onClick(View view) {
        if (MainActivity.vipStatus == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("uyeid", String.valueOf((item).id));
            Intent intent = new Intent(parent.fragment.getContext(), UyeDetay.class);
            intent.putExtras(bundle);
            parent.fragment.startActivity(intent);
        } else {
            ((ItemSelectListener) viewHolder.w.getContext()).onItemSelected(1);
        }
    }

    public OpenProfileClickListener5(LikesFragment.LikesAdapter parent, LikesFragment.Like item, LikesFragment.LikeViewHolder viewHolder) {
        this.parent = parent;
        this.item = item;
        this.viewHolder = viewHolder;
    }
}
