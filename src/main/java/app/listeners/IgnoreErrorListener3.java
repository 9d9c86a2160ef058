package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class IgnoreErrorListener3 implements Response.ErrorListener {

    public IgnoreErrorListener3() {
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
