/*
 * Takes billing events from the games.moisoni BillingConnector on behalf of DarkMarket. When a
 * consumed purchase matches the product the user picked, it posts that purchase's signature and
 * original JSON through DarkMarketGoldRequest. DarkMarketPurchaseListener2 handles the reply and
 * SilentErrorListener handles errors. Purchased and fetched products are appended to the
 * activity's pendingItems and completedItems lists, and one billing error type shows a toast.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.brivovex.friends.DarkMarket;

import java.util.List;

public final class DarkMarketPurchaseListener implements games.moisoni.google_iab.BillingEventListener {
  public final DarkMarket darkMarket;

  public DarkMarketPurchaseListener(DarkMarket darkMarket) {
    this.darkMarket = darkMarket;
  }

  @Override
  public final void onPurchaseConsumed(games.moisoni.google_iab.models.PurchaseInfo purchase) {
    // Product ids are compared ignoring case. For any other product, no request is sent.
    if (purchase.getProduct().equalsIgnoreCase(darkMarket.selectedProduct)) {
      Log.d("BillingConnector", "Altın Yükle");
      DarkMarketGoldRequest request = new DarkMarketGoldRequest(darkMarket, new DarkMarketPurchaseListener2(darkMarket), new SilentErrorListener(), purchase.getSignature(), purchase.getOriginalJson());
      // A new request queue is built for each matching consumption, with DarkMarket as its
      // context.
      com.android.volley.toolbox.Volley.newRequestQueue(darkMarket).add(request);
    }
  }

  @Override
  public final void onPurchasedProductsFetched(games.moisoni.google_iab.enums.ProductType productType, List<games.moisoni.google_iab.models.PurchaseInfo> list) {
    productType.ordinal();
    for (games.moisoni.google_iab.models.PurchaseInfo purchase : list) {
      purchase.getProduct().equalsIgnoreCase(darkMarket.selectedProduct);
    }
  }

  @Override
  public final void onProductsPurchased(List<games.moisoni.google_iab.models.PurchaseInfo> list) {
    // Every purchase in the list is appended whatever its product, and no check for duplicates is
    // made here.
    for (games.moisoni.google_iab.models.PurchaseInfo purchase : list) {
      purchase.getProduct().equalsIgnoreCase(darkMarket.selectedProduct);
      darkMarket.pendingItems.add(purchase);
    }
  }

  @Override
  public final void onProductsFetched(List<games.moisoni.google_iab.models.ProductInfo> list) {
    // Details for every fetched product are appended to completedItems, not only the selected one.
    for (games.moisoni.google_iab.models.ProductInfo purchase : list) {
      purchase.getProduct().equalsIgnoreCase(darkMarket.selectedProduct);
      darkMarket.completedItems.add(purchase);
    }
  }

  @Override
  public final void onPurchaseAcknowledged(games.moisoni.google_iab.models.PurchaseInfo purchase) {
    purchase.getProduct().equalsIgnoreCase(darkMarket.selectedProduct);
  }

  @Override
  public final void onBillingError(games.moisoni.google_iab.BillingConnector billingConnector, games.moisoni.google_iab.models.BillingResponse error) {
    // Only the error type whose ordinal is 3 shows the toast; all other billing errors pass
    // silently.
    if (error.getErrorType().ordinal() == 3) {
      Toast.makeText(darkMarket, "Sunucu Hatası", Toast.LENGTH_SHORT).show();
    }
  }
}
