/* Stand-in for Google Play Billing, which reaches a service that can not run here: the store lists no product, so none is ever built. */
package com.android.billingclient.api;

public final class ProductDetails {
    private ProductDetails() {
    }
}
