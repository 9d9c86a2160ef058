package app.listeners;

import android.util.Log;

public final class ErrorListener implements y2.q_2.a_2{

    @Override
    public void a(y2.u_2 error) {
        Log.d("Error.Response",error.toString());
    }
}
