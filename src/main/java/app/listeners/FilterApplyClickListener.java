package app.listeners;

import android.view.View;

import com.brivovex.friends.MainActivity;

public final class FilterApplyClickListener implements View.OnClickListener {
    public final MembersFragment membersFragment;

    public FilterApplyClickListener(MembersFragment membersFragment) {
        this.membersFragment = membersFragment;
    }

    @Override
    public void onClick(View v) {
        MainActivity.skipBackPress = 0;

        PreferenceSaveRequest stringRequest =
                new PreferenceSaveRequest(
                        membersFragment,
                        new GoToMainListener(membersFragment),
                        new SilentErrorListener());

        stringRequest.setRetryPolicy(
                new com.android.volley.DefaultRetryPolicy(100000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        membersFragment.requestQueue.add(stringRequest);
    }
}
