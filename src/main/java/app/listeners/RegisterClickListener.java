/*
 * Saves "policy" as 1 in VideoGiris's prefs, then opens the Kaydol activity. Because apply writes
 * the preference asynchronously, the activity starts without waiting for the disk write.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.brivovex.friends.Kaydol;
import com.brivovex.friends.VideoGiris;

public final class RegisterClickListener implements View.OnClickListener {
    public final VideoGiris videoGiris;

    public void onClick(View v) {
        this.videoGiris.prefs.edit().putInt("policy", 1).apply();
        VideoGiris videoGiris = this.videoGiris;
        videoGiris.startActivity(new Intent(videoGiris, Kaydol.class));
    }

    public RegisterClickListener(VideoGiris videoGiris) {
        this.videoGiris = videoGiris;
    }
}
