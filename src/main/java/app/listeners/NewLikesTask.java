/*
 * A Runnable that requests the next page of new likes for the stored member id, using the
 * fragment's firstVisible value as numara, then hides the loading heart and clears isLoading.
 */
package app.listeners;

import android.view.View;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

public final class NewLikesTask implements Runnable {
    public final LikesFragment fragment;

    @Override
    public final void run() {
        final int offset =fragment.firstVisible;
        final String newApiUrl = "http://service.example/api.php?param=YeniBegeniGetir&uyeId=" + fragment.ayar.getInt("uyeId", 0) + "&numara=" + offset;
        final JsonObjectRequest apiRequest = new JsonObjectRequest(Request.Method.GET, newApiUrl, null, new MoreLikesResponseListener(fragment), new LogErrorListener());
        // The request is only queued here, and a new request queue is made on each run. isLoading
        // is cleared right away, before MoreLikesResponseListener gets any data.
        Volley.newRequestQueue(fragment.getContext()).add(apiRequest);
        fragment.loadingHeart.setVisibility(View.GONE);
        fragment.isLoading =false;
    }

    public NewLikesTask(LikesFragment fragment) {
        this.fragment = fragment;
    }
}
