package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Ignores request failures, so nothing is shown or retried on error.
 */
public final class SilentErrorListenerA implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
        // No-op
    }
}
