/*
 * Click handler for a member row in the members list. It opens UyeDetay with the member's id under
 * the "uyeid" extra, started from the adapter's fragment, then shows a short toast of that id
 * using the row view's context.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.brivovex.friends.UyeDetay;

public final class UyeClickListener implements View.OnClickListener {
    public final MembersFragment.ActiveUserAdapter adapter;
    public final MembersFragment.ActiveUser member;
    public final MembersFragment.ActiveUserViewHolder viewHolder;

    public UyeClickListener(MembersFragment.ActiveUserAdapter adapter, MembersFragment.ActiveUser user, MembersFragment.ActiveUserViewHolder viewHolder) {
        this.adapter = adapter;
        this.member = user;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        // The id is passed as a string, e.g. userId 42 becomes "42".
        bundle.putString("uyeid", String.valueOf(this.member.userId));
        Intent intent = new Intent(this.adapter.fragment.getContext(), UyeDetay.class);
        intent.putExtras(bundle);
        this.adapter.fragment.startActivity(intent);
        Toast.makeText(this.viewHolder.itemView.getContext(), String.valueOf(this.member.userId), Toast.LENGTH_SHORT).show();
    }
}
