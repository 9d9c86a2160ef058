package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.brivovex.friends.UyeDetay;

public final class UyeClickListener implements View.OnClickListener {
    public final MembersFragment.ActiveUserAdapter holder;
    public final MembersFragment.ActiveUser member;
    public final MembersFragment.ActiveUserViewHolder adapterRef;

    public UyeClickListener(MembersFragment.ActiveUserAdapter adapter, MembersFragment.ActiveUser user, MembersFragment.ActiveUserViewHolder viewHolder) {
        this.holder = adapter;
        this.member = user;
        this.adapterRef = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("uyeid", String.valueOf(this.member.userId));
        Intent intent = new Intent(this.holder.fragment.getContext(), UyeDetay.class);
        intent.putExtras(bundle);
        this.holder.fragment.startActivity(intent);
        Toast.makeText(this.adapterRef.itemView.getContext(), String.valueOf(this.member.userId), Toast.LENGTH_SHORT).show();
    }
}
