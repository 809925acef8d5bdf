/*
 * Runs a Cocos2d-x game activity that also handles its ads, a single no-ads purchase and a review
 * prompt. All of this state lives in static fields so static entry points can reach it. onCreate
 * reads the stored remove_ads flag, starts Unity Ads, connects Play Billing to fetch the no-ads
 * product, and fetches Firebase Remote Config. When that fetch completes, the AdMob interstitial
 * and the bottom banner are loaded. displayInterstitial prefers a loaded AdMob interstitial and
 * falls back to a loaded Unity placement. A purchase stores remove_ads as 1 and clears the banner,
 * and both interstitial display and banner placement check that flag first.
 */
package com.cyvoro.wheelsonthbusgoround;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.ais.constants.Config;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.util.Collections;
import java.util.List;

import org.cocos2dx.lib.AISActivity;

public class wheelsonthbusgoround extends AISActivity {
    static {
        // Loads the native game library once, when the class is first initialized, so it is in
        // place before onCreate runs.
        System.loadLibrary("cocos2dcpp");
    }

    /**
     * Full-screen overlay added over the content view, holding the banner anchored bottom-centre;
     * it stays null until loadAdMob runs, which hideAdLocal guards against.
     */
    private static RelativeLayout adLayoutNew;

    private static FirebaseRemoteConfig mFirebaseRemoteConfig;
    private static AdView adMobAdView;
    private static AdRequest adRequest, adRequestBanner;
    private static InterstitialAd interstitial;

    /**
     * Set to the running activity at the start of onCreate; the static helpers use it for
     * preferences, UI-thread posting and showing ads, so none of them can run before onCreate.
     */
    private static Activity me;
    private static FirebaseAnalytics mFirebaseAnalytics;

    private static BillingClient billingClient;
    /**
     * The only product queried from Play Billing; its details end up in availableSkus.
     */
    static String noAdsSkuId = "com.cyvoro.wheelsonthbusgoround.noads";
    /**
     * True only from an AdMob interstitial loading until it is shown or fails to show.
     */
    public static boolean InterstitialLoadedFlag = false;
    /**
     * Becomes true only when fetchAndActivate succeeds; until then the remote flag readers below
     * return false.
     */
    private static boolean remoteConfigFetched = false;
    /**
     * currentUnityId is the placement most recently passed to loadUnityAd, which showUnityAd then
     * shows; currentInterId is the AdMob unit most recently requested.
     */
    private static String currentUnityId, currentInterId;
    /**
     * Position of the loaded Unity placement in the waterfall, 1 to 7, or 100 when none is loaded.
     * For example, if Unity_1 and Unity_2 fail and Unity_3 loads, this becomes 3.
     */
    private static int unityFloorPosInter = 100;

    /**
     * Receives purchase results from the billing client built in onCreate. An OK result with a
     * non-null list sends each purchase through handlePurchase. ITEM_ALREADY_OWNED turns ads off
     * directly, and any other code is ignored.
     */
    private static PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            Log.d("inapp", "onPurchasesUpdated");
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                    && purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                hideAllTheAds();
            }
        }
    };

    /**
     * Persists remove_ads = 1 under the same preferences file and key that onCreate reads, so ads
     * stay off after a restart, then clears the banner.
     */
    static void hideAllTheAds() {
        SharedPreferences prefs = me.getSharedPreferences("Cocos2dxPrefsFile",
                Activity.MODE_PRIVATE);
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("remove_ads", 1);
            editor.commit();
            // The in-memory copy is updated too, so the checks in displayInterstitial and the
            // banner listener see the change at once.
            remove_ads = 1;
            hideAdLocal();
        } catch (Exception e) {
        }
    }

    //Liste des produits disponibles
    private static List<SkuDetails> availableSkus = null;

    /**
     * Only purchases in the PURCHASED state that are not yet acknowledged get acknowledged.
     * Pending ones are left alone, and the acknowledgement callback is what turns ads off.
     */
    static void handlePurchase(Purchase purchase) {
        Log.d("inapp", "handlePurchase");
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                        hideAllTheAds();
                    }
                });
            }
        }
    }

    public static void launchPurchaseFlow(){
        Log.d("inapp", "launchPurchaseFlow 1");
        // Nothing happens while the product details are still unset, which is before the billing
        // query answers, or when the query returned an empty list.
        if(availableSkus!=null && availableSkus.size()>0){
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(availableSkus.get(0))
                    .build();
            // The first SKU is offered, which is the no-ads product since it is the only one
            // queried. The outcome arrives later in purchasesUpdatedListener; only the launch code
            // is logged here.
            int responseCode = billingClient.launchBillingFlow(me, flowParams).getResponseCode();
            Log.d("inapp", "launchPurchaseFlow res: "+responseCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        me = this;
        instance = this;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Starts at 1 so that, if reading the preferences throws, ads stay off; a normal read
        // replaces it, with 0 when the key is absent.
        remove_ads = 1;
        SharedPreferences prefs = this.getSharedPreferences("Cocos2dxPrefsFile",
                Activity.MODE_PRIVATE);
        try {
            remove_ads = prefs.getInt("remove_ads", 0);
        } catch (Exception e) {
        }


        // heightPixels is 0 without ads, or the adaptive banner's pixel height; for example, a
        // banner 50 dp tall at density 3 gives 150.
        if (remove_ads == 1) {
            heightPixels = 0;
        } else {
            AdSize adaptiveBanner = getAdSize(this);
            heightPixels = adaptiveBanner.getHeightInPixels(this);
        }

        try { //unity ads
            UnityAds.setDebugMode(false);
            UnityAds.initialize(this, AppsConsts.UNITY_AD_ID, false, new IUnityAdsInitializationListener() {
                public void onInitializationComplete() {
                    Log.e("unityads", "Unity Ads initialization complete");
                    // The Unity waterfall starts at its first placement only after initialization
                    // succeeds; if it fails, no Unity placement is loaded until
                    // displayInterstitial restarts the chain.
                    loadUnityAd("Interstitial_Android_Unity_1");
                }

                public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                    Log.e("unityads", "Unity Ads initialization failed: [" + error + "] " + message);
                }
            });
        } catch (Exception e) {
        }

        Config.init();
        super.onCreate(savedInstanceState);
        // Once the billing client is set up, it holds the details of the no-ads product that
        // launchPurchaseFlow offers.
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();
        // When the connection is ready, the no-ads product's details are queried as an in-app item
        // and stored for launchPurchaseFlow.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    SkuDetailsParams params = SkuDetailsParams.newBuilder()
                            .setSkusList(Collections.singletonList(noAdsSkuId))
                            .setType(BillingClient.SkuType.INAPP)
                            .build();
                    billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(@NonNull BillingResult billingResult,
                                                         List<SkuDetails> skuDetailsList) {
                            // Stored whatever the response code is, so a failed query may leave it
                            // null or empty, which launchPurchaseFlow then skips.
                            availableSkus = skuDetailsList;
                        }
                    });
                }
            }

            // No reconnect is attempted, so availableSkus keeps whatever the last query stored.
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
        try {
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .build();
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

            // Ads are set up once the fetch finishes, whether it succeeded or not
            mFirebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(@NonNull Task<Boolean> task) {
                            if (task.isSuccessful()) {
                                remoteConfigFetched = true;
                                Log.d("firebase", "remote config fetch successfull");
                            } else {
                                Log.e("firebase", "remote config fetch failed");
                            }
                            // Runs on success and failure alike, so ads never depend on the fetch
                            // succeeding; they only wait until the task completes.
                            initInterAdmob(me, AppsConsts.AD_MOB_INTERSTITIAL_ID);
                            loadAdMob();
                        }
                    });
        } catch (Exception e) {
            // If Remote Config setup throws, the ads are loaded straight away instead of after the
            // fetch.
            initInterAdmob(me, AppsConsts.AD_MOB_INTERSTITIAL_ID);
            loadAdMob();
        }
    }

    // Loads a Unity placement; on failure falls through to the next placement in the waterfall
    private static void loadUnityAd(String placementId) {
        try {
            // Recorded before loading, so after a successful load it names the loaded placement
            // and after the chain's final failure it names the last one tried.
            currentUnityId = placementId;
            UnityAds.load(placementId, new IUnityAdsLoadListener() {
                public void onUnityAdsAdLoaded(String placementId) {
                    Log.e("unityads", "Ad for " + placementId + " loaded");
                    // Maps the loaded placement to its position: Unity_1 to Unity_6 give 1 to 6,
                    // and the plain Interstitial_Android placement gives 7.
                    if (placementId.equalsIgnoreCase("Interstitial_Android_Unity_1")) {
                        unityFloorPosInter = 1;
                    } else if (placementId.equalsIgnoreCase("Interstitial_Android_Unity_2")) {
                        unityFloorPosInter = 2;
                    } else if (placementId.equalsIgnoreCase("Interstitial_Android_Unity_3")) {
                        unityFloorPosInter = 3;
                    } else if (placementId.equalsIgnoreCase("Interstitial_Android_Unity_4")) {
                        unityFloorPosInter = 4;
                    } else if (placementId.equalsIgnoreCase("Interstitial_Android_Unity_5")) {
                        unityFloorPosInter = 5;
                    } else if (placementId.equalsIgnoreCase("Interstitial_Android_Unity_6")) {
                        unityFloorPosInter = 6;
                    } else if (placementId.equalsIgnoreCase("Interstitial_Android")) {
                        unityFloorPosInter = 7;
                    }
                }

                public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                    Log.e("unityads", "Ad for " + placementId + " failed to load: [" + error + "] " + message);
                    // Each failure marks nothing as loaded, then tries the next placement. After
                    // Interstitial_Android fails, no branch matches, so the chain stops with 100.
                    unityFloorPosInter = 100;
                    if (placementId.equalsIgnoreCase("Interstitial_Android_Unity_1")) {
                        loadUnityAd("Interstitial_Android_Unity_2");
                    } else if (placementId.equalsIgnoreCase("Interstitial_Android_Unity_2")) {
                        loadUnityAd("Interstitial_Android_Unity_3");
                    } else if (placementId.equalsIgnoreCase("Interstitial_Android_Unity_3")) {
                        loadUnityAd("Interstitial_Android_Unity_4");
                    } else if (placementId.equalsIgnoreCase("Interstitial_Android_Unity_4")) {
                        loadUnityAd("Interstitial_Android_Unity_5");
                    } else if (placementId.equalsIgnoreCase("Interstitial_Android_Unity_5")) {
                        loadUnityAd("Interstitial_Android_Unity_6");
                    } else if (placementId.equalsIgnoreCase("Interstitial_Android_Unity_6")) {
                        loadUnityAd("Interstitial_Android");
                    }
                }
            });
        } catch (Exception e) {
            Log.e("unityads", "exc: " + e.toString());
        }
    }

    /**
     * Shows the placement named by currentUnityId. Both a failed show and a completed one restart
     * the waterfall from Unity_1, so the next interstitial is prepared.
     */
    private static void showUnityAd() {
        try {
            UnityAds.show(me, currentUnityId, new UnityAdsShowOptions(), new IUnityAdsShowListener() {

                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                    Log.e("unityads", "onUnityAdsShowFailure: " + error + " - " + message);
                    loadUnityAd("Interstitial_Android_Unity_1");
                }

                public void onUnityAdsShowStart(String placementId) {
                    Log.v("unityads", "onUnityAdsShowStart: " + placementId);
                }

                public void onUnityAdsShowClick(String placementId) {
                    Log.v("unityads", "onUnityAdsShowClick: " + placementId);
                }

                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                    Log.v("unityads", "onUnityAdsShowComplete: " + placementId);
                    loadUnityAd("Interstitial_Android_Unity_1");
                }
            });
        } catch (Exception e) {
            Log.e("unityads", "exc: " + e.toString());
        }
    }

    private static void initInterAdmob(final Activity mAct, final String interstitialUnitId) {
        // Loading is posted to the UI thread, so this can be called from billing, ad or Remote
        // Config callbacks alike.
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                currentInterId = interstitialUnitId;
                InterstitialAd.load(mAct, interstitialUnitId, new AdRequest.Builder().build(),
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                interstitial = interstitialAd;
                                Log.d("AdMob", "Ads Test : Interstitial Ad Loaded");
                                // After a successful load, the callbacks below keep at most one
                                // interstitial held: once it shows or fails to show, it is cleared
                                // and a fresh one is requested.
                                InterstitialLoadedFlag = true;

                                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        Log.d("AdMob", "Ads Test : Interstitial Ad Dismissed");
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        Log.d("AdMob", "Ads Test : Interstitial Ad Failed to Show");
                                        interstitial = null;
                                        InterstitialLoadedFlag = false;
                                        initInterAdmob(me, AppsConsts.AD_MOB_INTERSTITIAL_ID);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        interstitial = null;
                                        InterstitialLoadedFlag = false;
                                        Log.d("AdMob", "Ads Test : Interstitial Ad Shown");
                                        initInterAdmob(me, AppsConsts.AD_MOB_INTERSTITIAL_ID);
                                    }

                                    @Override
                                    public void onAdClicked() {
                                        logEvent("onAdClicked");
                                    }
                                });
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // A load failure does not retry here; the next displayInterstitial
                                // call finds interstitial null and requests another.
                                interstitial = null;
                                InterstitialLoadedFlag = false;
                                Log.d("AdMob", "Ads Test : Interstitial Ad Failed to load" + loadAdError.getMessage());
                            }
                        });
            }
        });
    }

    /**
     * Does nothing once ads are removed. Otherwise it shows the AdMob interstitial if one is held.
     * If not, it requests one for next time and shows a loaded Unity placement, or restarts the
     * Unity waterfall when none is loaded.
     */
    public static void displayInterstitial() {
        try {
            if (remove_ads == 0) {
                me.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitial != null) {
                            interstitial.show(me);
                        } else {
                            initInterAdmob(me, AppsConsts.AD_MOB_INTERSTITIAL_ID);
                            // For example, with unityFloorPosInter at 3, the Unity_3 placement is
                            // shown now; at 100 nothing is shown this time and Unity_1 is
                            // requested.
                            if (unityFloorPosInter != 100) {
                                showUnityAd();
                            } else {
                                loadUnityAd("Interstitial_Android_Unity_1");
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            Log.e("ads", "displayInterstitial error: " + e.toString());
        }
    }


    private void loadAdMob() {
        try {
            // The overlay is a new full-screen layer added over the game's view, so the banner can
            // sit at its bottom without changing the game's own layout.
            adLayoutNew = new RelativeLayout(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);

            addContentView(adLayoutNew, params);
            initAdmobView(this, AppsConsts.AD_MOB_BANNER_ID);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("admob", "Failed");
        }
    }

    private AdSize getAdSize(Activity activity) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The banner width is given in density-independent pixels; for example, 1080 px at density
        // 2.625 gives 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getLandscapeAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    private void initAdmobView(Activity mAct, String bannerAdUnitId) {
        adMobAdView = new AdView(mAct);
        AdSize adSize = getAdSize(mAct);
        adMobAdView.setAdSize(adSize);
        adMobAdView.setAdUnitId(bannerAdUnitId);
        // Blocking descendant focus keeps the banner from taking focus away from the game view.
        adMobAdView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        adRequestBanner = new AdRequest.Builder().build();
        bannerAdLoader();
    }

    public void bannerAdLoader() {
        adMobAdView.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLoaded() {
                // remove_ads is checked again when the banner arrives, because a purchase may
                // complete while it is loading; in that case the banner is hidden instead of
                // placed.
                if (remove_ads == 1) {
                    hideAdLocal();
                } else {
                    setAdToAdLayout(adMobAdView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                }
            }

            @Override
            public void onAdClicked() {
                logEvent("onAdClicked");
            }
        });
        adMobAdView.loadAd(adRequestBanner);
    }


    /**
     * Replaces whatever the overlay holds with the given view at its bottom centre. It needs
     * loadAdMob to have created adLayoutNew first.
     */
    static void setAdToAdLayout(View addRemoveView, int width, int height) {
        adLayoutNew.removeAllViews();
        adLayoutNew.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        if (adLayoutNew.getChildCount() == 0) {
            adLayoutNew.addView(addRemoveView, new RelativeLayout.LayoutParams(width,
                    height));
        }
        adLayoutNew.invalidate();
    }

    public static void requestReview() {
        // The in-app review flow runs only on API 21 and above. A failed request or launch is
        // ignored, and nothing is reported back to the game.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final ReviewManager manager = ReviewManagerFactory.create(me);
            com.google.android.play.core.tasks.Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnSuccessListener(new OnSuccessListener<ReviewInfo>() {
                @Override
                public void onSuccess(ReviewInfo reviewInfo) {
                    com.google.android.play.core.tasks.Task<Void> flow = manager.launchReviewFlow(me, reviewInfo);
                    flow.addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            // The flow has finished. The API does not indicate whether the user
                            // reviewed or not, or even whether the review dialog was shown. Thus, no
                            // matter the result, we continue our app flow.
                        }
                    });
                }
            });
        }
    }

    /**
     * 1 when the no-ads purchase is recorded, 0 when ads are shown; it is read by
     * displayInterstitial and the banner listener and set by onCreate and hideAllTheAds.
     */
    private static int remove_ads;

    @Override
    public String getParseAid() {
        return "YOUR_GTM_CONTAINER_ID";
    }

    public static void hideBanner() {
        hideAdLocal();
    }

    /**
     * Work is posted to the UI thread so callers on any thread can use it. Both the overlay and
     * the banner are null-checked, so calling it before the ads are set up is harmless.
     */
    private static void hideAdLocal() {
        me.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adLayoutNew != null) {
                    if (adLayoutNew.getChildCount() > 0) {
                        adLayoutNew.removeAllViews();
                    }
                }
                if (adMobAdView != null) {
                    adMobAdView.setVisibility(View.GONE);
                }

            }
        });
    }

    static void logEvent(final String str) {
        mFirebaseAnalytics.logEvent(str, new Bundle());

    }

    /**
     * The three remote flags below each read a Remote Config boolean. Each returns false when the
     * fetch has not succeeded or the read throws.
     */
    static boolean restartWaterfall() {
        try {
            return (remoteConfigFetched && mFirebaseRemoteConfig.getBoolean("restartWaterfall"));
        } catch (Exception e) {
        }
        return false;
    }

    static boolean loadAdmobFloor() {
        try {
            return (remoteConfigFetched && mFirebaseRemoteConfig.getBoolean("loadAdmobFloor"));
        } catch (Exception e) {
        }
        return false;
    }

    static boolean checkMoreAdmobFloors() {
        try {
            return (remoteConfigFetched && mFirebaseRemoteConfig.getBoolean("checkMoreAdmobFloors"));
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(getClass().getSimpleName(), "onDestroy");

    }

    /**
     * These static helpers return the result of the matching inherited method cast to this class;
     * the cast throws ClassCastException if that result is of another type.
     */
    public static wheelsonthbusgoround showMore() {
        return (wheelsonthbusgoround) showMoreG();

    }

    public static wheelsonthbusgoround hideMore() {
        return (wheelsonthbusgoround) hideMoreG();
    }

    public static wheelsonthbusgoround getInstance() {
        Log.e("Called", "getInstance");
        return (wheelsonthbusgoround) onKeyDownG();
    }

    public static wheelsonthbusgoround mainScreenTrue() {
        return (wheelsonthbusgoround) mainScreenTrueG();
    }

    public static wheelsonthbusgoround mainScreenFalse() {
        return (wheelsonthbusgoround) mainScreenFalseG();
    }

    public void onBackPressed() {
        Log.v("back press android", "backpressed after add");
        super.onBackPressed();
    }

    public wheelsonthbusgoround showAdDialog() {
        return (wheelsonthbusgoround) super.showAdDialogG(false);

    }

    public static void call_multilang(String keyString) {
        call_multilangG(keyString);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean overlapViewWithAdsBanner() {
        return false;
    }

    /**
     * Returns the inherited instance field, which onCreate sets to this activity.
     */
    public static wheelsonthbusgoround getAd() {
        Log.e("tester", "getad");
        return (wheelsonthbusgoround) instance;
    }

    @Override
    public void adhide() {
        super.adhide();
    }

    @Override
    public void adshow() {
        super.adshow();
    }

    @Override
    public void adup() {
        super.adup();
    }

    @Override
    public void addown() {
        super.addown();
    }

    /**
     * The ad ID getters below hand fixed strings to the inherited activity code.
     */
    @Override
    public String getAdinCubeId() {
        return "YOUR_ADINCUBE_ID";
    }


    @Override
    public String getUnityAdsId() {
        return "YOUR_UNITY_ADS_ID";
    }

    @Override
    public String getAdmobNativeId() {
        return "YOUR_ADMOB_NATIVE_ID";
    }

    @Override
    public String getFBBannerId() {
        return "YOUR_FB_BANNER_ID";
    }

    @Override
    public String getFBInterId() {
        return "YOUR_FB_INTERSTITIAL_ID";
    }
}
