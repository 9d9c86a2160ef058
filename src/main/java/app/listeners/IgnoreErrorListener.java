package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class IgnoreErrorListener implements Response.ErrorListener {

    public IgnoreErrorListener() {
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
