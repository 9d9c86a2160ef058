package purchases;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Purchases listener of the plain BillingClient that Market and DarkMarket build. That client only
 * queries owned purchases and never starts a purchase flow, so there is nothing to handle here.
 */
public final class PurchaseUpdateHandler implements PurchasesUpdatedListener {
    public static final PurchaseUpdateHandler INSTANCE = new PurchaseUpdateHandler();

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    }
}
