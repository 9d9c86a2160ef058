/*
 * Opens the UyeDetay screen for the member in a like row when MainActivity.vipLevel is 1, passing
 * the member's id as the "uyeid" extra. Otherwise it hands control to the hosting context's
 * ItemSelectListener with item 2, as the like-back tap does.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brivovex.friends.MainActivity;
import com.brivovex.friends.UyeDetay;

public final class LikesProfileClickListener implements View.OnClickListener {
    public final LikesFragment.BegenilerAdapter parent;
    public final LikesFragment.Begeni item;
    public final LikesFragment.BegeniViewHolder viewHolder;

    @Override
    public final void onClick(View view) {
        // Same gate as LikeBackClickListener: only a level of exactly 1 opens the profile.
        if (MainActivity.vipLevel == 1) {
            Bundle bundle = new Bundle();
            // The numeric id is stored as text under "uyeid", the same key the other profile
            // openers in these listeners use.
            bundle.putString("uyeid", String.valueOf((item).id));
            Intent intent = new Intent(parent.fragment.getContext(), UyeDetay.class);
            intent.putExtras(bundle);
            parent.fragment.startActivity(intent);
        } else {
            ((ItemSelectListener) viewHolder.itemView.getContext()).onItemSelected(2);
        }
    }

    public LikesProfileClickListener(LikesFragment.BegenilerAdapter parent, LikesFragment.Begeni item, LikesFragment.BegeniViewHolder viewHolder) {
        this.parent = parent;
        this.item = item;
        this.viewHolder = viewHolder;
    }
}
