/* Stand-in for Google Play Billing, which reaches a service that can not run here: it answers unpaid: it connects, finds no purchase and no product, and every purchase flow ends cancelled; only a test may complete a purchase, through completePurchaseForTest. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";

        private ProductType() {
        }
    }

    private static final List<BillingClient> CLIENTS = new ArrayList<>();
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The stub connects at once and calls the listener before returning, while Play Billing binds
     * to the Play Store service and reports setup later.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        // Always answers with an empty list, so no earlier purchase is ever found.
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), Collections.emptyList());
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), Collections.emptyList());
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK, ""));
    }

    /**
     * Reports USER_CANCELED to the purchases listener at once and shows no screen, while Play
     * Billing opens the purchase flow.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult cancelled = new BillingResult(BillingResponseCode.USER_CANCELED, "cancelled");
        listener.onPurchasesUpdated(cancelled, null);
        return cancelled;
    }

    /** For tests only: the store reports this purchase to every client built so far. */
    public static void completePurchaseForTest(Purchase purchase) {
        for (BillingClient client : new ArrayList<>(CLIENTS)) {
            client.listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(purchase));
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            BillingClient client = new BillingClient(listener);
            synchronized (CLIENTS) {
                CLIENTS.add(client);
            }
            return client;
        }
    }
}
