package com.brivovex.friends;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Discards Volley errors. A failed request leaves the screen unchanged.
 */
public final class EmptyErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
