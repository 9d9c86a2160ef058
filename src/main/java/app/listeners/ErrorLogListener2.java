package app.listeners;

import android.util.Log;

public final class ErrorLogListener2 implements com.android.volley.Response.ErrorListener {
    @Override
    public final void onErrorResponse(com.android.volley.VolleyError networkError) {
        Log.d("Error.Response", networkError.toString());
    }
}
