/*
 * Volley error handler for the nearby-members screen. It logs the error, stops the pull-to-refresh
 * spinner and hides the closed box, so a failed request leaves the screen idle.
 */
package com.brivovex.friends;

import android.util.Log;
import android.view.View;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class YakindakilerErrorListener implements Response.ErrorListener {
    public final Yakindakiler nearby;

    public YakindakilerErrorListener(Yakindakiler nearby) {
        this.nearby = nearby;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Log.d("Error.Response", volleyError.toString());
        nearby.swipeRefresh.setRefreshing(false);
        nearby.closedBox.setVisibility(View.GONE);
    }
}
