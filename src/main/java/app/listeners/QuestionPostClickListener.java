package app.listeners;

import android.view.View;

import com.brivovex.friends.MainActivity;
import com.brivovex.friends.R;

public final class QuestionPostClickListener implements View.OnClickListener {
    public final LikesFragment.LikesAdapter parent;
    public final LikesFragment.Like item;
    public final LikesFragment.LikeViewHolder viewHolder;

    @Override
    public final void onClick(View view) {
        if (MainActivity.vipStatus == 1) {
            final LikesFragment fragment = parent.fragment;
            final String memberId = String.valueOf(item.id);
            final LikeRequest request = new LikeRequest(fragment, new LikeSentListener(fragment), new LikeErrorListener(), memberId);
            com.android.volley.toolbox.Volley.newRequestQueue(fragment.getContext()).add(request);
            viewHolder.actionText.setText(parent.fragment.getString(R.string.ask_kokusu));
            viewHolder.actionText.setTextColor(parent.fragment.getContext().getColor(R.color.teal_200));
            viewHolder.likeIcon.setVisibility(View.GONE);
        } else {
            ((ItemSelectListener) viewHolder.itemView.getContext()).onItemSelected(1);
        }
    }

    public QuestionPostClickListener(LikesFragment.LikesAdapter parent, LikesFragment.Like item, LikesFragment.LikeViewHolder viewHolder) {
        this.parent = parent;
        this.item = item;
        this.viewHolder = viewHolder;
    }
}
