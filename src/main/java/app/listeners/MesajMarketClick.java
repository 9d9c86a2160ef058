/*
 * Opens the Market activity from Mesaj. Mesaj is not finished, so Back returns to it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.brivovex.friends.Market;
import com.brivovex.friends.Mesaj;

public final class MesajMarketClick implements View.OnClickListener {
    public final Mesaj mesaj;

    public MesajMarketClick(Mesaj mesaj) {
        this.mesaj = mesaj;
    }

    @Override
    public final void onClick(View v) {
        mesaj.startActivity(new Intent(mesaj, Market.class));
    }
}
