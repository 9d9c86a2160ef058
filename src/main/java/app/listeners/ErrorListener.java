package app.listeners;

import android.util.Log;

public final class ErrorListener implements com.android.volley.Response.ErrorListener {

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.d("Error.Response", error.toString());
    }
}
