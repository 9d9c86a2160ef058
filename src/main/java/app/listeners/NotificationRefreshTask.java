/*
 * Requests further notifications for the Bildirimler screen: it builds a GET URL from the stored
 * uyeId and the number of items already shown, queues a JsonObjectRequest whose reply goes to
 * NotificationsResponseHandler and whose errors go to LogErrorListener, then hides heartAnimation
 * and clears isLoading right after queuing.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.brivovex.friends.Bildirimler;
import com.brivovex.friends.NotificationsResponseHandler;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

public final class NotificationRefreshTask implements Runnable {

    public final Bildirimler notifications;

    @Override
    public final void run() {
        Bildirimler notifications2 = this.notifications;
        // The current item count is sent as numara, so with 15 items shown the URL ends in
        // &numara=15; a missing uyeId is sent as 0.
        int size = notifications2.notificationItems.size();
        StringBuilder urlBuilder = new StringBuilder("http://backend.example/api.php?param=YeniBildirimGetir&uyeId=");
        urlBuilder.append(notifications2.prefs.getInt("uyeId", 0));
        urlBuilder.append("&numara=");
        urlBuilder.append(String.valueOf(size));
        String url = urlBuilder.toString();
        Log.d("asd", url);
        JsonObjectRequest getRequest = new JsonObjectRequest(Request.Method.GET, url, null, new NotificationsResponseHandler(notifications2), new LogErrorListener());
        Volley.newRequestQueue(notifications2).add(getRequest);
        this.notifications.heartAnimation.setVisibility(View.GONE);
        this.notifications.isLoading = false;
    }

    public NotificationRefreshTask(Bildirimler bildirimler) {
        this.notifications = bildirimler;
    }
}
