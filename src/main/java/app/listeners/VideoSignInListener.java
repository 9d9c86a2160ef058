package app.listeners;

import android.util.Log;

import com.brivovex.friends.VideoGiris;

import java.util.Objects;

public final class VideoSignInListener implements com.google.android.gms.tasks.OnCompleteListener<com.google.firebase.auth.AuthResult> {
    public final VideoGiris videoGiris;

    public VideoSignInListener(VideoGiris videoGiris) {
        this.videoGiris = videoGiris;
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task<com.google.firebase.auth.AuthResult> task) {
        if (task.isSuccessful()) {
            Log.d("asd", "signInWithCredential:success");
            Objects.requireNonNull(videoGiris.auth);
        } else {
            Log.w("asd", "signInWithCredential:failure", task.getException());
        }
    }
}
