/* Stand-in for Google Play Billing, which reaches a service that can not run here: purchase callbacks. */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
