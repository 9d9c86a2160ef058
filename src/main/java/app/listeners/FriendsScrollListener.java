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
        if (i2 > 0) {
            YeniKullanici yeniKullanici = this.kullanici;
            yeniKullanici.spareInt1 =
                    yeniKullanici.gridManager.getChildCount();
            YeniKullanici yeniKullanici2 = this.kullanici;
            yeniKullanici2.spareInt2 =
                    yeniKullanici2.gridManager.getItemCount();
            YeniKullanici yeniKullanici3 = this.kullanici;
            yeniKullanici3.spareInt3 =
                    yeniKullanici3.gridManager.findFirstVisibleItemPosition();
            YeniKullanici yeniKullanici4 = this.kullanici;
            if (!yeniKullanici4.loadingFlag) {
                if (yeniKullanici4.spareInt1 + yeniKullanici4.spareInt3 == yeniKullanici4.spareInt2) {
                    yeniKullanici4.loadingFlag = true;
                    yeniKullanici4.progressLayout.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new LoadMoreRunnable(yeniKullanici4), 1500);
                    YeniKullanici yeniKullanici5 = this.kullanici;
                    for (int i3 = 0; i3 <= yeniKullanici5.names.size() - 1; i3++) {
                        yeniKullanici5.ids.get(i3).intValue();
                    }
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
    }

    public FriendsScrollListener(YeniKullanici yeniKullanici) {
        this.kullanici = yeniKullanici;
    }
}
