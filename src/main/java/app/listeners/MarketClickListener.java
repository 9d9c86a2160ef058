/*
 * Opens the Market activity from the Eslesme screen on each click, with Eslesme as the intent's
 * context.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.brivovex.friends.Eslesme;
import com.brivovex.friends.Market;

public final class MarketClickListener implements View.OnClickListener {
    public final Eslesme eslesme;

    public void onClick(View v) {
        this.eslesme.startActivity(new Intent(this.eslesme, Market.class));
    }

    public MarketClickListener(Eslesme eslesme) {
        this.eslesme = eslesme;
    }
}
