package app.listeners;

import android.util.Log;

public final class ErrorLogListener implements y2.q_2.a_2 {
    @Override
    public final void a(y2.u_2 networkError) {
        Log.d("Error.Response", networkError.toString());
    }
}
