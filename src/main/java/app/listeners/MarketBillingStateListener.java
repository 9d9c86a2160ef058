/*
 * Play Billing connection callback for Market. After setup succeeds, it queries the user's in-app
 * purchases and passes the result to PurchaseRestoreListener. That listener casts its owner back
 * to this class to reach Market.
 */
package app.listeners;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.brivovex.friends.Market;

public final class MarketBillingStateListener implements BillingClientStateListener {
  public final Market market;
  public final BillingClient billingClient;

  public MarketBillingStateListener(Market market, BillingClient billingClient) {
    this.market = market;
    this.billingClient = billingClient;
  }

  /**
   * No reconnect is tried after a disconnection, so purchases are queried only after a successful
   * setup.
   */
  @Override public final void onBillingServiceDisconnected() {
  }

  @Override
  public final void onBillingSetupFinished(BillingResult result) {
    // Only response code 0, the library's OK code, starts the query.
    if (result.getResponseCode() == 0) {
      billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), new PurchaseRestoreListener(this));
    }
  }
}
