/*
 * Delayed step of paging the new-users screen. It sends a NewUserRequest from pastVisibleItems
 * with NewUsersResponseListener and SilentErrorListener, then hides progress and clears isLoading
 * so another load may start.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.YeniKullanici;
import com.android.volley.toolbox.Volley;

public final class NewUsersLoadMoreTask implements Runnable {
    public final YeniKullanici yeniKullanici;

    public NewUsersLoadMoreTask(YeniKullanici yeniKullanici) {
        this.yeniKullanici = yeniKullanici;
    }

    @Override
    public void run() {
        int who = yeniKullanici.pastVisibleItems;
        NewUserRequest request = new NewUserRequest(
                yeniKullanici,
                new NewUsersResponseListener(yeniKullanici),
                new SilentErrorListener(),
                who);
        // The activity itself serves as the Volley context, and a fresh queue is built on each
        // run.
        Volley.newRequestQueue(yeniKullanici).add(request);
        yeniKullanici.progress.setVisibility(View.GONE);
        yeniKullanici.isLoading = false;
    }
}
