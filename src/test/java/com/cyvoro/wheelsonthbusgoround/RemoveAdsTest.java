/*
 * Checks the remove-ads purchase through the BillingClient stub, which ends each flow as
 * answerNextFlow last set and otherwise as USER_CANCELED with no purchase. buy primes that answer,
 * starts the game's purchase flow and idles the looper so that the posted purchase update is
 * handled. The banner counts as shown while the ad layer has a child.
 */
package com.cyvoro.wheelsonthbusgoround;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.cocos2dx.lib.AISActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {
    private static boolean bannerShown(Activity activity) {
        return Launch.adLayer(activity).getChildCount() > 0;
    }

    private static void buy(int responseCode, int purchaseState) {
        BillingClient.answerNextFlow(responseCode, purchaseState);
        wheelsonthbusgoround.launchPurchaseFlow();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void purchaseRemovesAdsForGood() throws Exception {
        Activity activity = Launch.launch();

        buy(BillingClient.BillingResponseCode.OK, Purchase.PurchaseState.PURCHASED);

        assertFalse(bannerShown(activity));
        // A second launch proves the removal lasts: no banner room, no banner and no interstitial
        // shown.
        Activity next = Launch.launch();
        assertEquals(0, AISActivity.heightPixels);
        assertFalse(bannerShown(next));
        wheelsonthbusgoround.displayInterstitial();
        ShadowLooper.idleMainLooper();
        assertFalse(Launch.log("AdMob").contains("Ads Test : Interstitial Ad Shown"));
    }

    @Test
    public void onlyAPurchaseOrAnOwnedItemRemovesAds() throws Exception {
        Activity activity = Launch.launch();

        // This flow gets the default USER_CANCELED answer, and a PENDING purchase does not remove
        // ads either; only ITEM_ALREADY_OWNED then does, even with no purchase.
        wheelsonthbusgoround.launchPurchaseFlow();
        ShadowLooper.idleMainLooper();
        buy(BillingClient.BillingResponseCode.OK, Purchase.PurchaseState.PENDING);
        assertTrue(bannerShown(activity));

        buy(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED, 0);
        assertFalse(bannerShown(activity));
    }
}
