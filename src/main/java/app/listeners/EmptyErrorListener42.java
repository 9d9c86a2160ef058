package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EmptyErrorListener42 implements Response.ErrorListener {


    @Override
    public final void onErrorResponse(VolleyError error) {

    }

}
