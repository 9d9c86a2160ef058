/*
 * Handles the server's reply to a purchase report from Market: durum 0 shows a warning toast,
 * durum 1 confirms, reconnects billing, adds pageIndex to the shown balance and reloads packages,
 * and other values do nothing.
 */
package app.listeners;

import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.volley.Response;
import com.brivovex.friends.Market;
import com.brivovex.friends.R;

import org.json.JSONObject;

public final class MarketPurchaseListener2 implements Response.Listener<String> {
    public final Market market;

    public MarketPurchaseListener2(Market market) {
        this.market = market;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            int durum = json.getInt("durum");
            if (durum == 0) {
                Toast.makeText(market, market.getString(R.string.sistem_uyarisi), Toast.LENGTH_SHORT).show();
            } else if (durum == 1) {
                Toast.makeText(market, market.getString(R.string.yukleme_basarili), Toast.LENGTH_SHORT).show();
                BillingClient client = market.billingClient;
                client.startConnection(new MarketBillingStateListener(market, client));
                market.pendingText = "";
                // Example: balance text 300 and pageIndex 25 give 325; text that is not an integer
                // throws NumberFormatException, which the catch swallows, skipping the update and
                // loadPackages after billing was restarted and pendingText cleared.
                int balance = Integer.parseInt(market.balanceText.getText().toString()) + market.pageIndex;
                market.balanceText.setText(String.valueOf(balance));
                market.loadPackages();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
