/*
 * State set directly and token random, unlike Play Billing, which parses store JSON.
 */
package com.android.billingclient.api;

import java.util.UUID;

/**
 * Stand-in for Play Billing's purchase of one product.
 */
public class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    private final int purchaseState;
    private final String purchaseToken = UUID.randomUUID().toString();
    boolean acknowledged;

    Purchase(int purchaseState) {
        this.purchaseState = purchaseState;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
