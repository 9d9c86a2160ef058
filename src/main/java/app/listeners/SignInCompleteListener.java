package app.listeners;

import android.util.Log;

import com.brivovex.friends.Giris;

import java.util.Objects;

public final class SignInCompleteListener implements d8.d_2<Object> {
    public final Giris giris;

    public SignInCompleteListener(Giris giris) {
        this.giris = giris;
    }

    @Override public void h(d8.i_2<Object> task) {
        if (task.p()) {
            Log.d("asd", "signInWithCredential:success");
            Objects.requireNonNull(giris.auth);
        } else {
            Log.w("asd", "signInWithCredential:failure", task.k());
        }
    }
}
