package app.listeners;

import android.util.Log;

import com.brivovex.friends.Kaydol;

public final class SignInResultListener implements com.google.android.gms.tasks.OnCompleteListener<com.google.firebase.auth.AuthResult> {
  public final Kaydol kaydol;

  public SignInResultListener(Kaydol kaydol) {
    this.kaydol = kaydol;
  }

  @Override
  public final void onComplete(com.google.android.gms.tasks.Task<com.google.firebase.auth.AuthResult> task) {
    if (task.isSuccessful()) {
      Log.d("asd", "signInWithCredential:success");
    } else {
      Log.w("asd", "signInWithCredential:failure", task.getException());
    }
  }
}
