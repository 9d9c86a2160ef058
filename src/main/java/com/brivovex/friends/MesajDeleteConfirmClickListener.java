/*
 * Confirms deleting the chat. The delete popup animates out, deleteModal is hidden at the
 * animation's end, and a DeleteMessageRequest is queued with errors passed to SilentErrorListener.
 * MesajDeleteHideClickListener closes the same popup without sending anything.
 */
package com.brivovex.friends;

import android.view.View;
import android.view.animation.Animation;

import app.listeners.SilentErrorListener;
import app.listeners.DeleteMessageRequest;
import app.listeners.DeleteMessageResponseListener;
import com.android.volley.toolbox.Volley;

public final class MesajDeleteConfirmClickListener implements View.OnClickListener {
    /**
     * The chat screen; it is also the Context for the request queue.
     */
    public final Mesaj mesaj;

    public MesajDeleteConfirmClickListener(Mesaj mesaj) { this.mesaj = mesaj; }

    @Override
    public void onClick(View v) {
        mesaj.deletePopup.startAnimation(mesaj.hideAnimation);
        // The listener replaces any earlier one on the shared hideAnimation.
        mesaj.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                mesaj.deleteModal.setVisibility(View.GONE);
            }
            @Override public void onAnimationRepeat(Animation animation) {}
        });
        // The request goes out right away and does not wait for the animation.
        // DeleteMessageResponseListener handles the reply.
        Volley.newRequestQueue(mesaj).add(new DeleteMessageRequest(mesaj, new DeleteMessageResponseListener(mesaj), new SilentErrorListener()));
    }
}
