package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class IgnoreErrorListener6 implements Response.ErrorListener {

    public IgnoreErrorListener6() {
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
