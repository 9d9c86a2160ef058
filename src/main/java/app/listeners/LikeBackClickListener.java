/*
 * Handles a tap on a like row's like-back control. When MainActivity.vipLevel is exactly 1, it
 * sends a LikeBackRequest for the row's member through Volley and updates the row's durum label
 * and begen view at once. Otherwise it asks the hosting context, through ItemSelectListener, to
 * select item 2. LikeBackResponseListener and LogErrorListener handle the reply later.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.MainActivity;
import com.brivovex.friends.R;
import com.android.volley.toolbox.Volley;

public final class LikeBackClickListener implements View.OnClickListener {
    public final LikesFragment.BegenilerAdapter parent;
    public final LikesFragment.Begeni item;
    public final LikesFragment.BegeniViewHolder viewHolder;

    @Override
    public final void onClick(View view) {
        // Any vipLevel other than 1 takes the else branch, including 0 and values above 1.
        if (MainActivity.vipLevel == 1) {
            final LikesFragment fragment = parent.fragment;
            final String memberId = String.valueOf(item.id);
            final LikeBackRequest request = new LikeBackRequest(fragment, new LikeBackResponseListener(fragment), new LogErrorListener(), memberId);
            // A new request queue is built from the fragment's context on every tap. The row
            // changes below run right after enqueueing, before any reply arrives.
            Volley.newRequestQueue(fragment.getContext()).add(request);
            viewHolder.durum.setText(parent.fragment.getString(R.string.ask_kokusu));
            viewHolder.durum.setTextColor(parent.fragment.getContext().getColor(R.color.teal_200));
            viewHolder.begen.setVisibility(View.GONE);
        } else {
            ((ItemSelectListener) viewHolder.itemView.getContext()).onItemSelected(2);
        }
    }

    /**
     * Keeps the adapter, row item and holder this listener was made for, so each row's listener
     * acts only on its own member.
     */
    public LikeBackClickListener(LikesFragment.BegenilerAdapter parent, LikesFragment.Begeni item, LikesFragment.BegeniViewHolder viewHolder) {
        this.parent = parent;
        this.item = item;
        this.viewHolder = viewHolder;
    }
}
