/*
 * Drives the launched game's ad calls through wheelsonthbusgoround's static methods and checks the
 * results in the view tree and in Robolectric's captured log, read per tag (AdMob, unityads, FA).
 * The system property ads.nofill names the ad units given no fill, and the AdView stub reads it as
 * a comma-separated list. Each test sets the property before Launch.launch so the start already
 * sees it. Interstitial tests idle the main looper after displayInterstitial, because callbacks
 * posted to it run only then.
 */
package com.cyvoro.wheelsonthbusgoround;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Whole log lines under the AdMob tag; the tests match them exactly, not by prefix.
     */
    private static final String SHOWN = "Ads Test : Interstitial Ad Shown";
    private static final String LOADED = "Ads Test : Interstitial Ad Loaded";
    /**
     * Starves the AdMob interstitial unit and Unity placements 1 to 6, so in the waterfall test
     * placement Interstitial_Android is the first to load.
     */
    private static final String NO_ADMOB_NOR_UNITY_1_TO_6 = "YOUR_ADMOB_INTERSTITIAL_ID,Interstitial_Android_Unity_1,"
            + "Interstitial_Android_Unity_2,Interstitial_Android_Unity_3,Interstitial_Android_Unity_4,"
            + "Interstitial_Android_Unity_5,Interstitial_Android_Unity_6";

    /**
     * The property is JVM-wide, so without this a no-fill list set by one test would starve ads in
     * every later test.
     */
    @After
    public void fillAll() {
        System.clearProperty("ads.nofill");
    }

    @Test
    public void bannerSitsAtTheBottomUntilHidden() throws Exception {
        Activity activity = Launch.launch();
        RelativeLayout layer = Launch.adLayer(activity);
        // The banner is the layer's first child; with BOTTOM gravity its bottom edge meets the
        // layer's, which the last assertion checks.
        View banner = layer.getChildAt(0);
        assertTrue(banner instanceof AdView);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, layer.getGravity());
        assertEquals(layer.getHeight(), banner.getBottom());

        // The banner reference is kept so that its visibility can still be read after it leaves
        // the layer.
        wheelsonthbusgoround.hideBanner();

        assertEquals(0, layer.getChildCount());
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void admobInterstitialIsPreferredAndReplacedWhenShown() throws Exception {
        Launch.launch();

        wheelsonthbusgoround.displayInterstitial();
        ShadowLooper.idleMainLooper();

        assertTrue(Launch.log("AdMob").contains(SHOWN));
        // Two loaded lines: one from the start, and one for the ad loaded to replace the shown
        // one.
        assertEquals(2, Launch.log("AdMob").stream().filter(LOADED::equals).count());
        // Unity's placement 1 is loaded too, but AdMob goes first.
        assertFalse(Launch.log("unityads").contains("onUnityAdsShowStart: Interstitial_Android_Unity_1"));
    }

    @Test
    public void unityWaterfallFallsThroughShowsAndRestarts() throws Exception {
        // Traced: placements 1 to 6 fail in turn, Interstitial_Android loads and is shown to
        // completion, then the waterfall starts over at placement 1.
        System.setProperty("ads.nofill", NO_ADMOB_NOR_UNITY_1_TO_6);
        Launch.launch();

        wheelsonthbusgoround.displayInterstitial();
        ShadowLooper.idleMainLooper();

        List<String> expected = Arrays.asList(
                "Unity Ads initialization complete",
                "Ad for Interstitial_Android_Unity_1 failed to load: [NO_FILL] No fill",
                "Ad for Interstitial_Android_Unity_2 failed to load: [NO_FILL] No fill",
                "Ad for Interstitial_Android_Unity_3 failed to load: [NO_FILL] No fill",
                "Ad for Interstitial_Android_Unity_4 failed to load: [NO_FILL] No fill",
                "Ad for Interstitial_Android_Unity_5 failed to load: [NO_FILL] No fill",
                "Ad for Interstitial_Android_Unity_6 failed to load: [NO_FILL] No fill",
                "Ad for Interstitial_Android loaded",
                "onUnityAdsShowStart: Interstitial_Android",
                "onUnityAdsShowComplete: Interstitial_Android",
                "Ad for Interstitial_Android_Unity_1 failed to load: [NO_FILL] No fill");
        // Only the first eleven entries are compared, so any lines the restarted waterfall logs
        // later do not matter.
        assertEquals(expected, Launch.log("unityads").subList(0, expected.size()));
        assertFalse(Launch.log("AdMob").contains(SHOWN));
    }

    @Test
    public void withNothingLoadedTheWaterfallRestartsAndNothingShows() throws Exception {
        // Adds the last placement, so no Unity placement can fill.
        System.setProperty("ads.nofill", NO_ADMOB_NOR_UNITY_1_TO_6 + ",Interstitial_Android");
        Launch.launch();
        // Counts the lines logged during the launch, so only what displayInterstitial causes is
        // examined.
        int before = Launch.log("unityads").size();

        wheelsonthbusgoround.displayInterstitial();
        ShadowLooper.idleMainLooper();

        List<String> after = Launch.log("unityads").subList(before, Launch.log("unityads").size());
        // Seven is one failure line for each starved placement, 1 to 6 plus Interstitial_Android:
        // a single restarted pass in which nothing loads.
        assertEquals(7, after.size());
        assertEquals("Ad for Interstitial_Android_Unity_1 failed to load: [NO_FILL] No fill", after.get(0));
        assertFalse(after.stream().anyMatch(m -> m.startsWith("onUnityAdsShow")));
    }

    @Test
    public void adClickIsLogged() throws Exception {
        Activity activity = Launch.launch();

        // The banner stub turns this tap into onAdClicked, and the first FA log line is expected
        // to record that event.
        Launch.adLayer(activity).getChildAt(0).performClick();

        assertTrue(Launch.log("FA").get(0).startsWith("Logging event: onAdClicked"));
    }
}
