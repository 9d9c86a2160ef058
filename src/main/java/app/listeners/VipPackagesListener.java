/*
 * Reads the VIP package list from a server reply, shows the first four prices, preselects the
 * second package, then builds and connects a BillingConnector whose subscription ids are the
 * packages' google_id values. The progress bar is hidden whether parsing succeeds or fails.
 */
package app.listeners;

import android.view.View;

import com.android.volley.Response;
import com.brivovex.friends.Vip;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VipPackagesListener implements Response.Listener<String> {
    public final Vip vip;

    public VipPackagesListener(Vip vip) {
        this.vip = vip;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONArray paketler = new JSONObject(response).getJSONArray("paketler");
            for (int i = 0; i < paketler.length(); i++) {
                JSONObject paket = paketler.getJSONObject(i);
                // Entries are appended, so a second reply adds to lists already holding the first
                // one's values; packages beyond the fourth are listed but get no text view.
                vip.skuList.add(paket.getString("fiyat"));
                vip.skuNames.add(paket.getString("google_id"));
                vip.skuSet.add(paket.getString("google_id"));
                if (i == 0) {
                    vip.text1.setText(paket.getString("fiyat"));
                } else if (i == 1) {
                    vip.text2.setText(paket.getString("fiyat"));
                    paket.getString("fiyat");
                    // The second package is preselected: selectedId becomes 2 and its google_id is
                    // held as the pending product.
                    vip.selectedId = "2";
                    vip.pendingProductId = paket.getString("google_id");
                } else if (i == 2) {
                    vip.text3.setText(paket.getString("fiyat"));
                } else if (i == 3) {
                    vip.text4.setText(paket.getString("fiyat"));
                }
            }

            // Built only after the loop so skuSet holds every package's id; a parse failure skips
            // billing setup entirely.
            games.moisoni.google_iab.BillingConnector builder = new games.moisoni.google_iab.BillingConnector(vip, null);
            builder.setConsumableIds(vip.consumableIds);
            builder.setNonConsumableIds(vip.nonConsumableIds);
            builder.setSubscriptionIds(vip.skuSet);
            builder.autoAcknowledge();
            builder.autoConsume();
            builder.enableLogging();
            builder.connect();
            // Kept in a static field of Vip, so it is shared across Vip instances.
            Vip.billingClient = builder;
            builder.setBillingEventListener(new PremiumPurchaseListener(this));

            vip.progressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            vip.progressBar.setVisibility(View.GONE);
        } finally {
            vip.progressBar.setVisibility(View.GONE);
        }
    }
}
