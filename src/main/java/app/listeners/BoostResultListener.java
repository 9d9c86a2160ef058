/*
 * Handles the boost-start reply by parsing its "durum" field. A value of 0 shows the same
 * boost-count message as BoostClick. Any other value shows the success toast and swaps the box
 * layout for the boost layout.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.brivovex.friends.R;

import org.json.JSONObject;

import com.android.volley.Response;

public final class BoostResultListener implements Response.Listener<String> {

    public final MembersFragment boostFragment;

    public BoostResultListener(MembersFragment boostFragment) {
        this.boostFragment = boostFragment;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject body = new JSONObject(response);
            int status = body.getInt("durum");
            if (status == 0) {
                Toast.makeText(boostFragment.getContext(), boostFragment.getString(R.string.boost_amount_desc), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(boostFragment.getContext(), boostFragment.getString(R.string.boost_scucess), Toast.LENGTH_SHORT).show();
                boostFragment.boostLayout.setVisibility(View.VISIBLE);
                boostFragment.boostBoxLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
