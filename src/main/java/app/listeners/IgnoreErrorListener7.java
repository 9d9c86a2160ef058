package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class IgnoreErrorListener7 implements Response.ErrorListener {

    public IgnoreErrorListener7() {
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
