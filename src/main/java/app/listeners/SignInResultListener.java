/*
 * Completion callback for a Firebase sign-in started from Kaydol. It logs success, or failure with
 * the task's exception, and does not touch the activity it holds.
 */
package app.listeners;

import android.util.Log;

import com.brivovex.friends.Kaydol;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

public final class SignInResultListener implements OnCompleteListener<AuthResult> {
  public final Kaydol kaydol;

  public SignInResultListener(Kaydol kaydol) {
    this.kaydol = kaydol;
  }

  @Override
  public final void onComplete(Task<AuthResult> task) {
    if (task.isSuccessful()) {
      Log.d("asd", "signInWithCredential:success");
    } else {
      Log.w("asd", "signInWithCredential:failure", task.getException());
    }
  }
}
