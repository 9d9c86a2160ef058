// Stand-in for the google-inapp-billing connector (games.moisoni BillingConnector over Google Play
// Billing; not served here): the calls the app makes. It answers unpaid: connect() reports the
// registered products and no owned purchase, and purchase()/subscribe() end as if the user
// cancelled (onBillingError with USER_CANCELED). Only a test's own call to approveNextPurchase
// makes the next purchase of that product succeed; it then reaches the app through the callbacks a
// real purchase takes: onProductsPurchased, then onPurchaseConsumed (consumable, autoConsume) or
// onPurchaseAcknowledged (autoAcknowledge). The signature is not verified here.
// Every callback comes on the main looper, to the listener set at that moment.
package games.moisoni.google_iab;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import games.moisoni.google_iab.enums.ErrorType;
import games.moisoni.google_iab.enums.ProductType;
import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;

public class BillingConnector {

    private static final String TAG = "BillingConnector";
    private static final Map<String, PurchaseInfo> APPROVED = new HashMap<>();

    private List<String> consumableIds = Collections.emptyList();
    private List<String> nonConsumableIds = Collections.emptyList();
    private List<String> subscriptionIds = Collections.emptyList();
    private boolean shouldAutoAcknowledge;
    private boolean shouldAutoConsume;
    private boolean loggingEnabled;
    private BillingEventListener billingEventListener;
    private boolean ready;
    private boolean released;

    public BillingConnector(Context context, String base64Key) {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
    }

    /**
     * Test hook of this stand-in (not in the real library): the next purchase()/subscribe() of
     * {@code productId} on any connector succeeds with this Play purchase JSON and signature.
     */
    public static void approveNextPurchase(String productId, String originalJson, String signature) {
        synchronized (APPROVED) {
            APPROVED.put(productId, new PurchaseInfo(productId, originalJson, signature));
        }
    }

    /** Test hook of this stand-in (not in the real library): forgets the approvals no purchase used. */
    public static void forgetApprovals() {
        synchronized (APPROVED) {
            APPROVED.clear();
        }
    }

    public BillingConnector setConsumableIds(List<String> consumableIds) {
        this.consumableIds = consumableIds == null ? Collections.emptyList() : consumableIds;
        return this;
    }

    public BillingConnector setNonConsumableIds(List<String> nonConsumableIds) {
        this.nonConsumableIds = nonConsumableIds == null ? Collections.emptyList() : nonConsumableIds;
        return this;
    }

    public BillingConnector setSubscriptionIds(List<String> subscriptionIds) {
        this.subscriptionIds = subscriptionIds == null ? Collections.emptyList() : subscriptionIds;
        return this;
    }

    public BillingConnector autoAcknowledge() {
        shouldAutoAcknowledge = true;
        return this;
    }

    public BillingConnector autoConsume() {
        shouldAutoConsume = true;
        return this;
    }

    public BillingConnector enableLogging() {
        loggingEnabled = true;
        return this;
    }

    public void setBillingEventListener(BillingEventListener billingEventListener) {
        this.billingEventListener = billingEventListener;
    }

    public BillingConnector connect() {
        released = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!released) {
                ready = true;
                log("Billing service: connected");
            }
        });
        post(listener -> {
            List<ProductInfo> products = new ArrayList<>();
            for (String id : allIds()) {
                products.add(new ProductInfo(id));
            }
            listener.onProductsFetched(products);
            listener.onPurchasedProductsFetched(ProductType.INAPP, new ArrayList<>());
            listener.onPurchasedProductsFetched(ProductType.SUBS, new ArrayList<>());
        });
        return this;
    }

    public void purchase(Activity activity, String productId) {
        launch(productId);
    }

    public void subscribe(Activity activity, String productId) {
        launch(productId);
    }

    public void release() {
        released = true;
        ready = false;
        log("Billing service: released");
    }

    private void launch(String productId) {
        if (!ready) {
            error(ErrorType.CLIENT_NOT_READY, "Client is not ready yet", -1);
            return;
        }
        if (productId == null || !allIds().contains(productId)) {
            error(ErrorType.PRODUCT_NOT_EXIST, "The product id: " + productId + " doesn't seem to exist on Play Console", 4);
            return;
        }
        PurchaseInfo purchase;
        synchronized (APPROVED) {
            purchase = APPROVED.remove(productId);
        }
        if (purchase == null) {
            log("User cancelled the purchase flow of " + productId);
            error(ErrorType.USER_CANCELED, "User cancelled the purchase flow.", 1);
            return;
        }
        final PurchaseInfo made = purchase;
        post(listener -> {
            List<PurchaseInfo> purchases = new ArrayList<>();
            purchases.add(made);
            listener.onProductsPurchased(purchases);
            if (consumableIds.contains(productId) && shouldAutoConsume) {
                listener.onPurchaseConsumed(made);
            } else if (shouldAutoAcknowledge) {
                listener.onPurchaseAcknowledged(made);
            }
        });
    }

    private Set<String> allIds() {
        Set<String> ids = new LinkedHashSet<>(consumableIds);
        ids.addAll(nonConsumableIds);
        ids.addAll(subscriptionIds);
        return ids;
    }

    private void error(ErrorType type, String message, int responseCode) {
        BillingResponse response = new BillingResponse(type, message, responseCode);
        post(listener -> listener.onBillingError(this, response));
    }

    private void post(Consumer<BillingEventListener> event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            BillingEventListener listener = billingEventListener;
            if (!released && listener != null) {
                event.accept(listener);
            }
        });
    }

    private void log(String message) {
        if (loggingEnabled) {
            Log.d(TAG, message);
        }
    }
}
