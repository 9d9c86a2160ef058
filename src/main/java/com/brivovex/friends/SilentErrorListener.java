package com.brivovex.friends;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Drops every network error, so callers keep whatever state they had before the request.
 */
public final class SilentErrorListener implements Response.ErrorListener {
   @Override
   public final void onErrorResponse(VolleyError error) {
   }
}
