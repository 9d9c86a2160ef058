package app.listeners;

import android.util.Log;

public final class LogErrorListener2 implements com.android.volley.Response.ErrorListener {
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.d("Error.Response", error.toString());
    }
}
