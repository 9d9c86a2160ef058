/*
 * Saves the member filter on MembersFragment. It clears the static skipBackPress flag and sends a
 * PreferenceSaveRequest on the fragment's shared request queue, with GoToMainListener handling
 * success.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.MainActivity;
import com.android.volley.DefaultRetryPolicy;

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

        // The initial timeout is 100000 ms (100 seconds), with Volley's default retry count and
        // backoff multiplier.
        stringRequest.setRetryPolicy(
                new DefaultRetryPolicy(100000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        membersFragment.requestQueue.add(stringRequest);
    }
}
