/* Stand-in for Google Play Billing, which reaches a service that can not run here: product query callbacks. */
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetails);
}
