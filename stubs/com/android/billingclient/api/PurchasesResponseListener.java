/* Stand-in for Google Play Billing, which reaches a service that can not run here: purchase query callbacks. */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
