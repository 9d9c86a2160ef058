package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class IgnoreErrorListener4 implements Response.ErrorListener {

    public IgnoreErrorListener4() {
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
