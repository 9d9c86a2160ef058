package app.listeners;

public final class NoOpErrorListener5 implements com.android.volley.Response.ErrorListener {
    @Override public void onErrorResponse(com.android.volley.VolleyError error) {
        // no-op
    }
}
