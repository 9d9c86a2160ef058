package app.listeners;

import android.content.Intent;

import com.brivovex.friends.MainActivity;

import com.android.volley.Response;

public final class GoToMainListener implements Response.Listener<String> {
    @Override
    public final void onResponse(String response) {
        Intent intent2 = new Intent(mListener4.getContext(), MainActivity.class);
        mListener4.startActivity(intent2);
        mListener4.getActivity().finish();
    }

    public final MembersFragment mListener4;

    public GoToMainListener(MembersFragment holder) {
        mListener4 = holder;
    }
}
