/*
 * Click handler on the VideoGiris screen that marks the policy as accepted in prefs and then opens
 * the Giris mail login screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.brivovex.friends.Giris;
import com.brivovex.friends.VideoGiris;

public final class VideoMailLoginClickListener implements View.OnClickListener {
    public final VideoGiris videoGiris;

    public VideoMailLoginClickListener(VideoGiris videoGiris) {
        this.videoGiris = videoGiris;
    }

    @Override public void onClick(View v) {
        // The "policy" flag is stored before Giris starts. VideoGiris is not finished here.
        videoGiris.prefs.edit().putInt("policy", 1).apply();
        videoGiris.startActivity(new Intent(videoGiris, Giris.class));
    }
}
