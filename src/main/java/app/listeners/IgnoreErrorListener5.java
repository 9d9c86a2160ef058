package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class IgnoreErrorListener5 implements Response.ErrorListener {

    public IgnoreErrorListener5() {
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
