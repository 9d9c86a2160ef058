package app.listeners;

public final class EmptyErrorListener8 implements com.android.volley.Response.ErrorListener {
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
