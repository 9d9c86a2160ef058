/*
 * Takes billing events from the games.moisoni BillingConnector for Market. When a consumed
 * purchase matches Market's pendingText product, it sends that purchase's signature and original
 * JSON through MarketGoldRequest. MarketPurchaseListener2 gets the reply and SilentErrorListener
 * gets errors. Purchased and fetched products are added to Market's cachedItems and cachedNames
 * lists, and one billing error type shows a toast.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.brivovex.friends.Market;

import java.util.List;

public final class MarketPurchaseListener implements games.moisoni.google_iab.BillingEventListener {
  public final Market market;

  public MarketPurchaseListener(Market market) {
    this.market = market;
  }

  @Override
  public final void onPurchaseConsumed(games.moisoni.google_iab.models.PurchaseInfo purchase) {
    // Ids are compared ignoring case, so a product id differing only in letter case still counts
    // as a match.
    if (purchase.getProduct().equalsIgnoreCase(market.pendingText)) {
      Log.d("BillingConnector", "Altın Yükle");
      MarketGoldRequest request = new MarketGoldRequest(market, new MarketPurchaseListener2(market), new SilentErrorListener(), purchase.getSignature(), purchase.getOriginalJson());
      // Each matching consumption creates its own request queue, using Market as the context.
      com.android.volley.toolbox.Volley.newRequestQueue(market).add(request);
    }
  }

  @Override
  public final void onPurchasedProductsFetched(games.moisoni.google_iab.enums.ProductType productType, List<games.moisoni.google_iab.models.PurchaseInfo> list) {
    productType.ordinal();
    for (games.moisoni.google_iab.models.PurchaseInfo purchase : list) {
      purchase.getProduct().equalsIgnoreCase(market.pendingText);
    }
  }

  @Override
  public final void onProductsPurchased(List<games.moisoni.google_iab.models.PurchaseInfo> list) {
    // Every purchase is appended whatever its product, and no check for duplicates is made here.
    for (games.moisoni.google_iab.models.PurchaseInfo purchase : list) {
      purchase.getProduct().equalsIgnoreCase(market.pendingText);
      market.cachedItems.add(purchase);
    }
  }

  @Override
  public final void onProductsFetched(List<games.moisoni.google_iab.models.ProductInfo> list) {
    // Details for every fetched product go into cachedNames, not only the pending one.
    for (games.moisoni.google_iab.models.ProductInfo purchase : list) {
      purchase.getProduct().equalsIgnoreCase(market.pendingText);
      market.cachedNames.add(purchase);
    }
  }

  @Override
  public final void onPurchaseAcknowledged(games.moisoni.google_iab.models.PurchaseInfo purchase) {
    purchase.getProduct().equalsIgnoreCase(market.pendingText);
  }

  @Override
  public final void onBillingError(games.moisoni.google_iab.BillingConnector billingConnector, games.moisoni.google_iab.models.BillingResponse error) {
    // Only the error type whose ordinal is 3 shows the toast; every other billing error passes
    // silently.
    if (error.getErrorType().ordinal() == 3) {
      Toast.makeText(market, "Sunucu Hatası", Toast.LENGTH_SHORT).show();
    }
  }
}
