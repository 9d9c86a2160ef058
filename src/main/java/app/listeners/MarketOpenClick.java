/*
 * Click handler that opens the Market activity from the Yakindakiler screen, which serves as both
 * the Intent's context and its launcher; no extras are passed.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.brivovex.friends.Market;
import com.brivovex.friends.Yakindakiler;

public final class MarketOpenClick implements View.OnClickListener {
    public final Yakindakiler listScreen;

    public MarketOpenClick(Yakindakiler yakindakiler) {
        this.listScreen = yakindakiler;
    }

    @Override
    public final void onClick(View view) {
        this.listScreen.startActivity(new Intent(this.listScreen, Market.class));
    }
}
