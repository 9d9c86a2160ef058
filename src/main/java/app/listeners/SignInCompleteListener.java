package app.listeners;

import android.util.Log;

import com.brivovex.friends.Giris;

import java.util.Objects;

public final class SignInCompleteListener implements com.google.android.gms.tasks.OnCompleteListener<com.google.firebase.auth.AuthResult> {
    public final Giris giris;

    public SignInCompleteListener(Giris giris) {
        this.giris = giris;
    }

    @Override public void onComplete(com.google.android.gms.tasks.Task<com.google.firebase.auth.AuthResult> task) {
        if (task.isSuccessful()) {
            Log.d("asd", "signInWithCredential:success");
            Objects.requireNonNull(giris.auth);
        } else {
            Log.w("asd", "signInWithCredential:failure", task.getException());
        }
    }
}
