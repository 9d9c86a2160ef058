package app.listeners;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivovex.friends.Bildirimler;

public final class BildirimScrollListener extends RecyclerView.OnScrollListener {
    public final Bildirimler bildirimler;

    public BildirimScrollListener(Bildirimler bildirimler) {
        this.bildirimler = bildirimler;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            bildirimler.indexH = bildirimler.layoutManager.getChildCount();
            bildirimler.indexI = bildirimler.layoutManager.getItemCount();
            bildirimler.indexJ = bildirimler.layoutManager.findFirstVisibleItemPosition();
            if (!bildirimler.isLoading && bildirimler.indexH + bildirimler.indexJ == bildirimler.indexI) {
                bildirimler.isLoading = true;
                bildirimler.heartAnimation.setVisibility(View.VISIBLE);
                bildirimler.closedBox.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new NotificationRefreshTask(bildirimler), 1500);
                for (int i = 0; i <= bildirimler.notificationItems.size() - 1; i++) {
                    bildirimler.notificationItems.get(i);
                }
            }
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }
}
