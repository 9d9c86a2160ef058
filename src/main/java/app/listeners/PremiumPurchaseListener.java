/*
 * Billing event handler for Vip, reached through VipPackagesListener's vip field. When the pending
 * product's purchase is acknowledged, it shows the progress bar. It then sends that purchase's
 * signature and original JSON through VipOrderRequest, and VipInstallListener handles the reply.
 * Purchased and fetched products are appended to Vip's subsIds and subsNames lists.
 */
package app.listeners;

import android.view.View;

import java.util.List;

public final class PremiumPurchaseListener implements games.moisoni.google_iab.BillingEventListener {
  public final VipPackagesListener host;

  public PremiumPurchaseListener(VipPackagesListener host) {
    this.host = host;
  }

  @Override
  public final void onPurchaseAcknowledged(games.moisoni.google_iab.models.PurchaseInfo purchase) {
    // This path runs on acknowledgement rather than on consumption, and ids are compared ignoring
    // case.
    if (purchase.getProduct().equalsIgnoreCase(host.vip.pendingProductId)) {
      // The progress bar is shown before the request is sent, and nothing in this class hides it
      // again.
      host.vip.progressBar.setVisibility(View.VISIBLE);
      VipOrderRequest request = new VipOrderRequest(host.vip, new VipInstallListener(host.vip), new SilentErrorListener(), purchase.getSignature(), purchase.getOriginalJson());
      com.android.volley.toolbox.Volley.newRequestQueue(host.vip).add(request);
    }
  }

  @Override
  public final void onPurchaseConsumed(games.moisoni.google_iab.models.PurchaseInfo purchase) {
    purchase.getProduct().equalsIgnoreCase(host.vip.pendingProductId);
  }

  @Override
  public final void onPurchasedProductsFetched(games.moisoni.google_iab.enums.ProductType productType, List<games.moisoni.google_iab.models.PurchaseInfo> list) {
    productType.ordinal();
    for (games.moisoni.google_iab.models.PurchaseInfo purchase : list) {
      purchase.getProduct().equalsIgnoreCase("consumable_id_1");
    }
  }

  @Override
  public final void onProductsPurchased(List<games.moisoni.google_iab.models.PurchaseInfo> list) {
    // Every purchased item is appended to subsIds whatever its product id.
    for (games.moisoni.google_iab.models.PurchaseInfo purchase : list) {
      purchase.getProduct().equalsIgnoreCase("consumable_id_1");
      host.vip.subsIds.add(purchase);
    }
  }

  @Override
  public final void onProductsFetched(List<games.moisoni.google_iab.models.ProductInfo> list) {
    // Details for every fetched product are appended to subsNames.
    for (games.moisoni.google_iab.models.ProductInfo purchase : list) {
      purchase.getProduct().equalsIgnoreCase("consumable_id_1");
      host.vip.subsNames.add(purchase);
    }
  }

  @Override
  public final void onBillingError(games.moisoni.google_iab.BillingConnector billingConnector, games.moisoni.google_iab.models.BillingResponse error) {
    // Billing errors give the user no visible feedback from this class.
    error.getErrorType().ordinal();
  }
}
