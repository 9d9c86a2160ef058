package com.brivovex.friends;

public final class GiftsErrorListener implements com.android.volley.Response.ErrorListener {
    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {

    }
}
