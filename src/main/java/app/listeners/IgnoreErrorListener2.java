package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class IgnoreErrorListener2 implements Response.ErrorListener {

    public IgnoreErrorListener2() {
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
