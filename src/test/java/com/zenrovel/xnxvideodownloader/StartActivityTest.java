/*
 * Checks that opening VDODWN_Start_Activity makes the Application fetch start ads from a server
 * serving the shipped data, by polling the captured logs for the "onAdsLoaded" line.
 */
package com.zenrovel.xnxvideodownloader;

import static org.junit.Assert.assertTrue;

import adservice.AdConfigServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private AdConfigServer server;

    @After
    public void stopServer() {
        System.clearProperty("stubs.server");
        server.stop();
    }

    @Test
    public void startScreenAsksTheApplicationForStartAds() throws Exception {
        server = TestHost.pointAt(AdConfigServer.start(AdConfigServer.SHIPPED_DATA));

        // setup() runs onCreate, which registers the activity as the listener and so starts the
        // fetch.
        Robolectric.buildActivity(VDODWN_Start_Activity.class).setup();

        assertTrue(TestHost.until(() -> ShadowLog.getLogsForTag("StartAds : ").stream()
                .anyMatch(log -> log.msg.equals("onAdsLoaded")), 5000));
    }
}
