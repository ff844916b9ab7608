// Stand-in for Play Billing's com.android.billingclient.api.BillingResult (obfuscated field a = response code).
package com.android.billingclient.api;

public final class BillingResult {
    /** Response code; 0 means OK. */
    public final int a;

    public BillingResult(int responseCode) {
        a = responseCode;
    }
}
