/*
 * Click handler that opens the Market activity from the LuckyWheel screen, passing no extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.brivovex.friends.LuckyWheel;
import com.brivovex.friends.Market;

public final class OpenMarketListener implements View.OnClickListener {
    public final LuckyWheel screen;

    public OpenMarketListener(LuckyWheel screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        // LuckyWheel is not finished, so it stays below Market on the back stack.
        screen.startActivity(new Intent(screen, Market.class));
    }
}
