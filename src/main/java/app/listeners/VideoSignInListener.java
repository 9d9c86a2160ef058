/*
 * Completion callback for a Firebase Auth task on VideoGiris. Success is logged and
 * videoGiris.auth is checked for null; failure is logged with the task's exception.
 */
package app.listeners;

import android.util.Log;

import com.brivovex.friends.VideoGiris;

import java.util.Objects;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

public final class VideoSignInListener implements OnCompleteListener<AuthResult> {
    public final VideoGiris videoGiris;

    public VideoSignInListener(VideoGiris videoGiris) {
        this.videoGiris = videoGiris;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            Log.d("asd", "signInWithCredential:success");
            // requireNonNull throws NullPointerException when auth is null, and its return value
            // is not used.
            Objects.requireNonNull(videoGiris.auth);
        } else {
            Log.w("asd", "signInWithCredential:failure", task.getException());
        }
    }
}
