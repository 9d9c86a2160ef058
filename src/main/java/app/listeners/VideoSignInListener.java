package app.listeners;

import android.util.Log;

import com.brivovex.friends.VideoGiris;

import java.util.Objects;

public final class VideoSignInListener implements d8.d_2<Object> {
    public final VideoGiris videoGiris;

    public VideoSignInListener(VideoGiris videoGiris) {
        this.videoGiris = videoGiris;
    }

    @Override
    public void h(d8.i_2<Object> task) {
        if (task.p()) {
            Log.d("asd", "signInWithCredential:success");
            Objects.requireNonNull(videoGiris.auth);
        } else {
            Log.w("asd", "signInWithCredential:failure", task.k());
        }
    }
}
