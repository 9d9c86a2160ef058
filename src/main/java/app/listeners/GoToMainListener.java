/*
 * Volley success listener for a MembersFragment request: it ignores the response body, opens
 * MainActivity and finishes the fragment's host activity so back does not return to it.
 */
package app.listeners;

import android.content.Intent;

import com.brivovex.friends.MainActivity;

import com.android.volley.Response;

public final class GoToMainListener implements Response.Listener<String> {
    @Override
    public final void onResponse(String response) {
        Intent intent = new Intent(fragment.getContext(), MainActivity.class);
        fragment.startActivity(intent);
        fragment.getActivity().finish();
    }

    public final MembersFragment fragment;

    public GoToMainListener(MembersFragment fragment) {
        this.fragment = fragment;
    }
}
