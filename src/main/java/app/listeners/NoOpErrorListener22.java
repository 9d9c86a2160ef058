package app.listeners;

public final class NoOpErrorListener22 implements com.android.volley.Response.ErrorListener {
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
