// Stand-in for Google Play Billing (com.android.billingclient is not served here): the calls the
// app makes. It answers unpaid: the connection comes up, and no purchase is ever found.
// Every answer comes on the main looper, as the real client's do.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public abstract class BillingClient {

    BillingClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new BillingClient() {
                @Override
                public void startConnection(BillingClientStateListener stateListener) {
                    // Always answers OK (code 0) and never disconnects; the real client binds to
                    // the Play billing service, which can fail or drop.
                    post(() -> stateListener.onBillingSetupFinished(new BillingResult(0)));
                }

                @Override
                public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
                    // Ignores params and always finds no purchases; the real client returns those
                    // the user owns.
                    post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(0), new ArrayList<>()));
                }
            };
        }
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
