package app.listeners;

public final class EmptyErrorListener2 implements com.android.volley.Response.ErrorListener {
    @Override
    public final void onErrorResponse(com.android.volley.VolleyError networkError) {
    }
}
