/*
 * Handles the server's reply to a purchase report from DarkMarket by reading the integer durum
 * field: 0 shows a warning toast, 1 confirms, reconnects billing, adds to the shown gold count and
 * reloads the package list, and any other value does nothing.
 */
package app.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.brivovex.friends.DarkMarket;
import com.brivovex.friends.R;

import org.json.JSONObject;

public final class DarkMarketPurchaseListener2 implements Response.Listener<String> {
    public final DarkMarket darkMarket;

    public DarkMarketPurchaseListener2(DarkMarket darkMarket) {
        this.darkMarket = darkMarket;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            int durum = json.getInt("durum");
            if (durum == 0) {
                Toast.makeText(darkMarket, darkMarket.getString(R.string.sistem_uyarisi), Toast.LENGTH_SHORT).show();
            } else if (durum == 1) {
                Toast.makeText(darkMarket, darkMarket.getString(R.string.yukleme_basarili), Toast.LENGTH_SHORT).show();
                darkMarket.billingClient.startConnection(new DarkMarketBillingStateListener(darkMarket, darkMarket.billingClient));
                darkMarket.selectedProduct = "";
                // Adds selectedIndex to the number on screen, e.g. text 120 and selectedIndex 50
                // give 170; text that is not an integer throws, the catch swallows it and
                // loadPackages is skipped, though billing was already restarted and
                // selectedProduct cleared.
                int gold = Integer.parseInt(darkMarket.goldText.getText().toString()) + darkMarket.selectedIndex;
                darkMarket.goldText.setText(String.valueOf(gold));
                darkMarket.loadPackages();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
