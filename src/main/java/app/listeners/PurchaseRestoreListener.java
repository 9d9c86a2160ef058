/*
 * One class with two roles, sharing a single owner object. As a purchases callback, it expects a
 * MarketBillingStateListener owner and logs whether any in-app purchases came back and whether any
 * includes Market's pendingText product. As a Task continuation, it turns a registration Bundle
 * into the registration id or the unregistered value, or into an IOException named after the
 * error.
 */
package app.listeners;

import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.io.IOException;
import java.util.List;

public final class PurchaseRestoreListener implements PurchasesResponseListener, com.google.android.gms.tasks.Continuation {
  public final Object owner;

  public PurchaseRestoreListener(Object owner) {
    this.owner = owner;
  }

  @Override
  public final void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
    // The cast throws ClassCastException if this object was built with any other owner. then()
    // does not use the owner.
    MarketBillingStateListener owner = (MarketBillingStateListener) this.owner;

    if (billingResult.getResponseCode() == 0) {
      if (purchases.size() > 0) {
        Log.d("TAG", "IN APP SUCCESS RESTORE: " + purchases);

        for (int i = 0; i < purchases.size(); i++) {
          // getProducts lists every product id in one purchase, and contains is an exact,
          // case-sensitive match.
          List<String> res = ((Purchase) purchases.get(i)).getProducts();
          if (res.contains(owner.market.pendingText)) {
            // A match is only logged; nothing is granted here.
            Log.d("TAG", "Product id s_1 will restore here");
          }
        }
      }
      else {
        Log.d("TAG", "In APP Not Found To Restore");
      }
    }
  }

  @Override
  public final Object then(com.google.android.gms.tasks.Task task) {
    try {
      // getResult rethrows an IOException that failed the task; other failures come out as
      // RuntimeExecutionException.
      Bundle result = (Bundle) task.getResult(IOException.class);
      if (result == null) {
        throw new IOException("SERVICE_NOT_AVAILABLE");
      } else {
        String registrationId = result.getString("registration_id");
        // The checks run in order: registration_id beats unregistered, which beats error. A bundle
        // holding only unregistered returns that value.
        if (registrationId != null) {
          Object trackingId = registrationId;
          return trackingId;
        } else {
          String unregistered = result.getString("unregistered");
          if (unregistered != null) {
            Object trackingId = unregistered;
            return trackingId;
          } else {
            String error = result.getString("error");
            // The "RST" error maps to its own INSTANCE_ID_RESET message. Any other non-null error
            // becomes the exception message unchanged.
            if ("RST".equals(error)) {
              throw new IOException("INSTANCE_ID_RESET");
            } else if (error != null) {
              throw new IOException(error);
            } else {
              // A bundle with none of the three keys is logged with a stack trace and treated as
              // service not available.
              Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
              throw new IOException("SERVICE_NOT_AVAILABLE");
            }
          }
        }
      }
    }
    catch (Throwable throwable) { throw sneakyRethrow(throwable); }
  }

  /**
   * The unchecked cast to T lets a checked exception leave then(), whose override declares none,
   * with the original exception object unchanged. The RuntimeException return type only makes
   * "throw sneakyRethrow(...)" compile; the method never returns.
   */
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable throwable) throws T { throw (T) throwable; }
}
