package com.brivovex.friends;

public final class ErrorListener implements com.android.volley.Response.ErrorListener {
    // Request errors are ignored.
    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
