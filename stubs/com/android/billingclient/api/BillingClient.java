package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Play Billing client; billing is not rebuilt. The connection sets up and the
 * details query answers one SkuDetails for each product asked for. A purchase flow answers unpaid:
 * USER_CANCELED and no purchase. Only a test's own call to answerNextFlow makes the next flow end
 * otherwise. Callbacks come on the main looper.
 */
public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    private static int nextResponseCode = BillingResponseCode.USER_CANCELED;
    private static int nextPurchaseState;

    private final PurchasesUpdatedListener listener;
    private final Map<String, Purchase> purchases = new HashMap<>();

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /**
     * For tests only: the next purchase flow ends with this response code and, with OK, one
     * purchase of the offered product in this Purchase.PurchaseState, not yet acknowledged.
     */
    public static void answerNextFlow(int responseCode, int purchaseState) {
        nextResponseCode = responseCode;
        nextPurchaseState = purchaseState;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new SkuDetails());
        }
        post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = new BillingResult(nextResponseCode);
        List<Purchase> bought = null;
        if (nextResponseCode == BillingResponseCode.OK) {
            Purchase purchase = new Purchase(nextPurchaseState);
            purchases.put(purchase.getPurchaseToken(), purchase);
            bought = Collections.singletonList(purchase);
        }
        nextResponseCode = BillingResponseCode.USER_CANCELED;
        final List<Purchase> updated = bought;
        post(() -> listener.onPurchasesUpdated(result, updated));
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    AcknowledgePurchaseResponseListener responseListener) {
        purchases.get(params.purchaseToken).acknowledged = true;
        post(() -> responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK)));
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
