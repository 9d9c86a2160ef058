/*
 * Starts saving the edit screen on tap. heartAnimation is shown first, then a DuzenleSaveRequest
 * built from the screen is sent on a new Volley queue, with DuzenleUpdateResponse handling success
 * and SilentErrorListener handling errors.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Duzenle;
import com.android.volley.toolbox.Volley;

public final class DuzenleSaveClickListener implements View.OnClickListener {
    public final Duzenle duzenle;

    public void onClick(View v) {
        this.duzenle.heartAnimation.setVisibility(View.VISIBLE);

        // İstek oluştur
        DuzenleSaveRequest request = new DuzenleSaveRequest(
                duzenle,
                new DuzenleUpdateResponse(duzenle),
                new SilentErrorListener()
        );

        // Kuyruğa ekle ve gönder
        Volley.newRequestQueue(duzenle).add(request);
    }

    public DuzenleSaveClickListener(Duzenle duzenle) {
        this.duzenle = duzenle;
    }
}
