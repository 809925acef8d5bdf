package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's product details.
 */
public class SkuDetails {
}
