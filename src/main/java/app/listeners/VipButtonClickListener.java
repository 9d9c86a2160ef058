/*
 * Handles the VIP button in ProfileFragment: when vip_durum is 1 it sends a BoostRequest through a
 * new Volley queue, with BoostResponseListener for replies and SilentErrorListener for errors, and
 * leaves the modal open; for any other value it opens the Vip screen and closes the modal with the
 * kapan animation, hiding modal_content when that animation ends.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import com.brivovex.friends.Vip;

public final class VipButtonClickListener implements View.OnClickListener {

    public final ProfileFragment fragment;

    @Override
    public final void onClick(View view) {
        if (this.fragment.vip_durum == 1) {
            com.android.volley.toolbox.Volley.newRequestQueue(this.fragment.getContext()).add(new BoostRequest(this.fragment, new BoostResponseListener(this.fragment), new SilentErrorListener()));
            return;
        }
        this.fragment.startActivity(new Intent(this.fragment.getContext(), Vip.class));
        this.fragment.modal_popup.startAnimation(this.fragment.kapan);
        // Setting this listener replaces any earlier one on the shared kapan animation, such as
        // AnimatedHideClickListener's.
        this.fragment.kapan.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationEnd(Animation animation) {
                VipButtonClickListener.this.fragment.modal_content.setVisibility(View.GONE);
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }

            @Override
            public final void onAnimationStart(Animation animation) {
            }
        });
    }

    public VipButtonClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }
}
