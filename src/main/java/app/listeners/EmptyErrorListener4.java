package app.listeners;

public final class EmptyErrorListener4 implements com.android.volley.Response.ErrorListener {
    @Override
    public final void onErrorResponse(com.android.volley.VolleyError networkError) {
    }
}
