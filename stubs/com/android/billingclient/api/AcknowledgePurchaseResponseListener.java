/* Stand-in for Google Play Billing, which reaches a service that can not run here: acknowledge callbacks. */
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
