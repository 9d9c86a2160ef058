/*
 * Volley error callback that only logs the error's toString under the Error.Response tag, leaving
 * all views and request state as they were.
 */
package app.listeners;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class LogErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("Error.Response", error.toString());
    }
}
