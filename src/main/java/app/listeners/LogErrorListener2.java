package app.listeners;

import android.util.Log;

public final class LogErrorListener2 implements y2.q_2.a_2 {
    public void a(y2.u_2 error) {
        Log.d("Error.Response", error.toString());
    }
}
