package app.listeners;

import android.util.Log;

import com.brivovex.friends.Kaydol;

public final class SignInResultListener implements d8.d_2<Object> {
  public final Kaydol kaydol;

  public SignInResultListener(Kaydol kaydol) {
    this.kaydol = kaydol;
  }

  @Override
  public final void h(d8.i_2<Object> task) {
    if (task.p()) {
      Log.d("asd", "signInWithCredential:success");
    } else {
      Log.w("asd", "signInWithCredential:failure", task.k());
    }
  }
}
