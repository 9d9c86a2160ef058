package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MutedErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
