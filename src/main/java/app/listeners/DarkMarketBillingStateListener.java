/*
 * Connection callback for the Play Billing client that DarkMarket uses. Once setup succeeds, it
 * asks for the user's existing in-app purchases. The result goes to DarkMarketPurchasesListener,
 * which gets this object so it can reach both the activity and the client.
 */
package app.listeners;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.brivovex.friends.DarkMarket;

import callbacks.DarkMarketPurchasesListener;

public final class DarkMarketBillingStateListener implements BillingClientStateListener {
  public final DarkMarket darkMarket;
  public final BillingClient billingClient;

  public DarkMarketBillingStateListener(DarkMarket darkMarket, BillingClient billingClient) {
    this.darkMarket = darkMarket;
    this.billingClient = billingClient;
  }

  /**
   * No reconnect is tried here, so no purchase query follows until setup finishes again.
   */
  @Override public final void onBillingServiceDisconnected() {
  }

  @Override
  public final void onBillingSetupFinished(BillingResult result) {
    // 0 is the billing library's OK code; any other result skips the query.
    if (result.getResponseCode() == 0) {
      billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), new DarkMarketPurchasesListener(this));
    }
  }
}
