package com.brivovex.friends;

import android.util.Log;

public final class ErrorLogListener implements com.android.volley.Response.ErrorListener {

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError volleyError) {
        Log.d("Error.Response", volleyError.toString());
    }
}
