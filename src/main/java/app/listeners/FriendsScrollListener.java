/*
 * Starts loading more users for the YeniKullanici grid. On each downward scroll it copies the grid
 * manager's visible, total and first-visible counts into YeniKullanici fields. Once the last item
 * is on screen, it sets isLoading, shows the progress view and posts NewUsersLoadMoreTask to run
 * after 1500 ms. While isLoading stays true, no further load is scheduled.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivovex.friends.YeniKullanici;

public final class FriendsScrollListener extends RecyclerView.OnScrollListener {
    public final YeniKullanici kullanici;

    @Override
    public void onScrolled(RecyclerView
                          recyclerView, int i, int i2) {
        // Only a positive vertical delta, meaning a scroll toward the end, is handled; upward
        // scrolls and a zero delta do nothing.
        if (i2 > 0) {
            YeniKullanici yeniKullanici = this.kullanici;
            yeniKullanici.visibleItemCount =
                    yeniKullanici.gridManager.getChildCount();
            YeniKullanici yeniKullanici2 = this.kullanici;
            yeniKullanici2.totalItemCount =
                    yeniKullanici2.gridManager.getItemCount();
            YeniKullanici yeniKullanici3 = this.kullanici;
            yeniKullanici3.pastVisibleItems =
                    yeniKullanici3.gridManager.findFirstVisibleItemPosition();
            YeniKullanici yeniKullanici4 = this.kullanici;
            if (!yeniKullanici4.isLoading) {
                // Example: with 6 children visible from position 14 and 20 items in total, 6 + 14
                // == 20, so the end is reached and a load starts.
                if (yeniKullanici4.visibleItemCount + yeniKullanici4.pastVisibleItems == yeniKullanici4.totalItemCount) {
                    yeniKullanici4.isLoading = true;
                    yeniKullanici4.progress.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new NewUsersLoadMoreTask(yeniKullanici4), 1500);
                    YeniKullanici yeniKullanici5 = this.kullanici;
                    for (int i3 = 0; i3 <= yeniKullanici5.fullnamelist.size() - 1; i3++) {
                        yeniKullanici5.IDList.get(i3).intValue();
                    }
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    public FriendsScrollListener(YeniKullanici yeniKullanici) {
        this.kullanici = yeniKullanici;
    }
}
