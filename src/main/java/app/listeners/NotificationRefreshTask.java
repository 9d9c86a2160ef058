package app.listeners;

import android.util.Log;

import com.brivovex.friends.Bildirimler;
import com.brivovex.friends.NotificationsResponseHandler;

public final class NotificationRefreshTask implements Runnable {

    public final Bildirimler notifications;

    @Override
    public final void run() {
        Bildirimler notifications2 = this.notifications;
        int size = notifications2.notificationItems.size();
        StringBuilder urlBuilder = android.support.v4.media.a_2.e("http://backend.example/api.php?param=YeniBildirimGetir&uyeId=");
        urlBuilder.append(notifications2.prefs.getInt("uyeId", 0));
        urlBuilder.append("&numara=");
        urlBuilder.append(String.valueOf(size));
        String url = urlBuilder.toString();
        Log.d("asd", url);
        z2.g_2 getRequest = new z2.g_2(url, new NotificationsResponseHandler(notifications2), new LogErrorListenerAlt());
        z2.m_2.a(notifications2).a(getRequest);
        this.notifications.heartAnimation.setVisibility(8);
        this.notifications.isLoading = false;
    }

    public NotificationRefreshTask(Bildirimler bildirimler) {
        this.notifications = bildirimler;
    }
}
