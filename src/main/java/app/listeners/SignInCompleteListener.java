/*
 * Completion callback for a Firebase Auth task on Giris. Success is logged and giris.auth is
 * checked for null; failure is logged together with the task's exception.
 */
package app.listeners;

import android.util.Log;

import com.brivovex.friends.Giris;

import java.util.Objects;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

public final class SignInCompleteListener implements OnCompleteListener<AuthResult> {
    public final Giris giris;

    public SignInCompleteListener(Giris giris) {
        this.giris = giris;
    }

    @Override public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            Log.d("asd", "signInWithCredential:success");
            // requireNonNull throws NullPointerException when auth is null, and its return value
            // is discarded.
            Objects.requireNonNull(giris.auth);
        } else {
            Log.w("asd", "signInWithCredential:failure", task.getException());
        }
    }
}
