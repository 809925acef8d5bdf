/*
 * Launches once and checks the layout and the ad loads that the start alone produces, with no game
 * calls made.
 */
package com.cyvoro.wheelsonthbusgoround;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.cocos2dx.lib.AISActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherStartsWithAdsOverTheGame() throws Exception {
        Activity activity = Launch.launch();

        assertTrue(activity instanceof wheelsonthbusgoround);
        // 320 dp wide at density 1: the standard 50 dp banner.
        assertEquals(50, AISActivity.heightPixels);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View gameView = content.getChildAt(0);
        // The bottom margin equals heightPixels, so the game view ends where the banner's room
        // begins.
        assertEquals(50, ((ViewGroup.MarginLayoutParams) gameView.getLayoutParams()).bottomMargin);
        RelativeLayout adLayer = Launch.adLayer(activity);
        assertTrue(adLayer.getChildAt(0) instanceof AdView);
        // The layer spans the whole content area, so its bottom gravity puts the banner right
        // under the game view, as the next line checks.
        assertEquals(content.getHeight(), adLayer.getHeight());
        assertEquals(gameView.getBottom(), adLayer.getChildAt(0).getTop());
        assertTrue(Launch.log("unityads").contains("Ad for Interstitial_Android_Unity_1 loaded"));
        assertTrue(Launch.log("AdMob").contains("Ads Test : Interstitial Ad Loaded"));
    }
}
