/*
 * Saves "policy" as 1 in prefs, then launches signInClient's sign-in intent with
 * signInRequestCode, so the result comes back to VideoGiris's onActivityResult.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.VideoGiris;

public final class VideoLoginClickListener implements View.OnClickListener {
    public final VideoGiris videoGiris;

    public void onClick(View v) {
        this.videoGiris.prefs.edit().putInt("policy", 1).apply();
        VideoGiris videoGiris = this.videoGiris;
        videoGiris.startActivityForResult(videoGiris.signInClient.getSignInIntent(), videoGiris.signInRequestCode);
    }

    public VideoLoginClickListener(VideoGiris videoGiris) {
        this.videoGiris = videoGiris;
    }
}
