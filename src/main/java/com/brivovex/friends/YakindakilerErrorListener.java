package com.brivovex.friends;

import android.util.Log;
import android.view.View;

public final class YakindakilerErrorListener implements com.android.volley.Response.ErrorListener {
    public final Yakindakiler nearby;

    public YakindakilerErrorListener(Yakindakiler nearby) {
        this.nearby = nearby;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError volleyError) {
        Log.d("Error.Response", volleyError.toString());
        nearby.swipeRefresh.setRefreshing(false);
        nearby.closedBox.setVisibility(View.GONE);
    }
}
