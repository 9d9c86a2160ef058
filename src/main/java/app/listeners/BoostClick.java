/*
 * Handles a tap on the boost button. With no boosts left it shows a toast and stops. Otherwise it
 * hides the boost popup with an animation whose end collapses the whole modal, and it queues a
 * boost-start request whose reply goes to BoostResultListener.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import com.brivovex.friends.R;

import com.android.volley.toolbox.Volley;

public final class BoostClick implements View.OnClickListener {

    public final MembersFragment boostFragment;

    public BoostClick(MembersFragment boostFragment) {
        this.boostFragment = boostFragment;
    }

    @Override
    public final void onClick(View view) {
        MembersFragment fragment = boostFragment;
        // A count of zero or below ends the click here, so no animation runs and no request is
        // sent.
        if (fragment.boostCount <= 0) {
            Toast.makeText(fragment.getContext(), boostFragment.getString(R.string.boost_amount_desc), Toast.LENGTH_SHORT).show();
            return;
        }
        fragment.boostPopup.startAnimation(fragment.hideAnim);
        boostFragment.hideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationStart(Animation animation) {
            }

            @Override
            public final void onAnimationEnd(Animation animation) {
                // GONE takes the whole modal out of the layout once hideAnim on the popup has
                // ended.
                boostFragment.boostModal.setVisibility(View.GONE);
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }
        });
        MembersFragment boostFragment = BoostClick.this.boostFragment;
        BoostStartRequest boostStartRequest = new BoostStartRequest(boostFragment, new BoostResultListener(boostFragment), new SilentErrorListener());
        Volley.newRequestQueue(boostFragment.getContext()).add(boostStartRequest);
    }
}
