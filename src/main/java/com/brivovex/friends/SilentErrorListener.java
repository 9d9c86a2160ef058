package com.brivovex.friends;

import network.NetworkError;
import network.Response;

/**
 * Drops every network error, so callers keep whatever state they had before the request.
 */
public final class SilentErrorListener implements Response.ErrorListener {
   @Override
   public final void onErrorResponse(NetworkError error) {
   }
}
