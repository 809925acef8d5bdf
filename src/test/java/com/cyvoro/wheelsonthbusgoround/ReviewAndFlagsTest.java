/*
 * Checks the in-app review request and three remote-config flags read through
 * wheelsonthbusgoround. The system property remoteconfig.file points at a properties file of
 * fetched values. Without it the fetch is expected to fail and every flag to read false. The
 * @After method clears the property, so later tests start without it.
 */
package com.cyvoro.wheelsonthbusgoround;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ReviewAndFlagsTest {
    @After
    public void noRemoteConfig() {
        System.clearProperty("remoteconfig.file");
    }

    @Test
    public void reviewFlowIsLaunched() throws Exception {
        Launch.launch();

        wheelsonthbusgoround.requestReview();
        ShadowLooper.idleMainLooper();

        // One ReviewManager log line means the flow was launched once.
        assertEquals(1, Launch.log("ReviewManager").size());
    }

    @Test
    public void flagsAreFalseAfterAFailedFetchAndFetchedAfterASuccessfulOne() throws Exception {
        Launch.launch();
        assertFalse(wheelsonthbusgoround.restartWaterfall());
        assertFalse(wheelsonthbusgoround.loadAdmobFloor());
        assertFalse(wheelsonthbusgoround.checkMoreAdmobFloors());
        assertTrue(Launch.log("AdMob").contains("Ads Test : Interstitial Ad Loaded"));

        File values = File.createTempFile("remoteconfig", ".properties");
        values.deleteOnExit();
        // loadAdmobFloor is written as false, so its assertion shows the value comes from the file
        // and is not simply true after any successful fetch.
        Files.writeString(values.toPath(), "restartWaterfall=true\nloadAdmobFloor=false\ncheckMoreAdmobFloors=true\n");
        System.setProperty("remoteconfig.file", values.getPath());
        Launch.launch();

        assertTrue(wheelsonthbusgoround.restartWaterfall());
        assertFalse(wheelsonthbusgoround.loadAdmobFloor());
        assertTrue(wheelsonthbusgoround.checkMoreAdmobFloors());
    }
}
