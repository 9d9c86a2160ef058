/*
 * Accepts a string reply and does nothing with it, for requests whose reply is not needed.
 */
package app.listeners;

import com.android.volley.Response;

public final class IgnoreResponseListener implements Response.Listener<String> {

    public IgnoreResponseListener() {
    }

    @Override
    public final void onResponse(String response) {
    }
}
