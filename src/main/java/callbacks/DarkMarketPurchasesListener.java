package callbacks;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import app.listeners.DarkMarketBillingStateListener;

import java.util.List;

/**
 * Answer of the purchase query that DarkMarket runs after gold was granted: it only logs whether
 * the selected product is among the owned purchases.
 */
public final class DarkMarketPurchasesListener implements PurchasesResponseListener {
  public final DarkMarketBillingStateListener owner;

  public DarkMarketPurchasesListener(DarkMarketBillingStateListener owner) {
    this.owner = owner;
  }

  @Override
  public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
    if (billingResult.getResponseCode() == 0) {
      if (purchases.size() > 0) {
        Log.d("TAG", "IN APP SUCCESS RESTORE: " + purchases);
        for (Purchase purchase : purchases) {
          if (purchase.getProducts().contains(owner.darkMarket.selectedProduct)) {
            Log.d("TAG", "Product id s_1 will restore here");
          }
        }
      } else {
        Log.d("TAG", "In APP Not Found To Restore");
      }
    }
  }
}
