/*
 * Opens the Market activity from the FingerEslesme screen with an explicit intent. The current
 * screen is not finished, so it stays below Market.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.brivovex.friends.FingerEslesme;
import com.brivovex.friends.Market;

public final class OpenMarketClick implements View.OnClickListener {

    public final FingerEslesme fingerMatch;

    public OpenMarketClick(FingerEslesme fingerMatch) {
        this.fingerMatch = fingerMatch;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fingerMatch, Market.class);
        fingerMatch.startActivity(intent);
    }
}
