/*
 * Reads the like-back reply as JSON. When its durum is 1, it shows the fragment's likeAnimation
 * and schedules HideLikeAnimationTask to run three seconds later.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import org.json.JSONObject;
import com.android.volley.Response;

public final class LikeBackResponseListener implements Response.Listener<String> {
    public final LikesFragment fragment;

    public LikeBackResponseListener(LikesFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onResponse(String response) {
        String body = (String) response;
        try {
            JSONObject obj = new JSONObject(body);
            // Any other durum leaves the screen untouched. A missing key or malformed text ends in
            // the catch below.
            if (obj.getInt("durum") == 1) {
                fragment.likeAnimation.setVisibility(View.VISIBLE);
                // The 3000 ms delay is how long the animation stays visible. Handler() binds to
                // the looper of the creating thread.
                new Handler().postDelayed(new HideLikeAnimationTask(this), 3000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
