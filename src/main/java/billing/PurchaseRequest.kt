package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

/** The purchase to acknowledge, with the client that reported it. */
class PurchaseRequest(val billingClient: BillingClient, val purchase: Purchase)
