package app.listeners;

public final class NoOpErrorListener implements com.android.volley.Response.ErrorListener {
    @Override public void onErrorResponse(com.android.volley.VolleyError error) {
        // no-op
    }
}
