package com.brivovex.friends;

public final class KaydolErrorListener implements com.android.volley.Response.ErrorListener {

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        // Request errors are ignored
    }
}
