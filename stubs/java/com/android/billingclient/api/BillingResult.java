// Stand-in for Google Play Billing (not served here): the outcome of a billing call
// (response code 0 = OK).
package com.android.billingclient.api;

public final class BillingResult {

    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
