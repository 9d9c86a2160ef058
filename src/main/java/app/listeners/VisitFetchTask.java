/*
 * A Runnable that requests the next page of visits for the stored member id, using the visits
 * list's current size as the offset, then hides the heart animation and clears isLoading.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.brivovex.friends.VisitsResponseHandler;
import com.brivovex.friends.Ziyaretler;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

public final class VisitFetchTask implements Runnable {
    public final Ziyaretler visitsScreen;

    @Override
    public final void run() {
        // Example: with 20 visits already loaded, the request sends numara=20.
        final int count =visitsScreen.visits.size();
        final String newApiUrl = "http://service.example/api.php?param=YeniZiyaretGetir&uyeId=" + visitsScreen.prefs.getInt("uyeId", 0) + "&numara=" + count;
        Log.d("asd", newApiUrl);
        final JsonObjectRequest apiRequest = new JsonObjectRequest(Request.Method.GET, newApiUrl, null, new VisitsResponseHandler(visitsScreen), new LogErrorListener());
        // Results go to VisitsResponseHandler. A new queue is made on each run, and isLoading is
        // cleared without waiting for the response.
        Volley.newRequestQueue(visitsScreen).add(apiRequest);
        visitsScreen.heartAnimation.setVisibility(View.GONE);
        visitsScreen.isLoading = false;
    }

    public VisitFetchTask(Ziyaretler visitsScreen) {
        this.visitsScreen = visitsScreen;
    }
}
