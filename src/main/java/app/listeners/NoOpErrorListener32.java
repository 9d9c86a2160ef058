package app.listeners;

public final class NoOpErrorListener32 implements com.android.volley.Response.ErrorListener {
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
