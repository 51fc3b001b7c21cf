/*
 * Tests the Application's download notification channel and its start-ad fetch. Calling
 * setStartAdListener with a listener that counts onAdsLoaded and onAdsFailed starts the fetch.
 * Each test clears the static record list before it runs, and clears the server property and stops
 * the server afterward, because both outlive a single test.
 */
package com.zenrovel.xnxvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import adservice.AdConfigServer;

import java.nio.file.Files;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SnaptubeMyApplicationTest {
    private AdConfigServer server;
    /**
     * Callback counts. Tests wait past the first callback so that a duplicate call would show up
     * here.
     */
    private final int[] loaded = new int[1];
    private final int[] failed = new int[1];
    private final Snaptube_MyApplication.StartAdListener listener = new Snaptube_MyApplication.StartAdListener() {
        @Override
        public void onAdsLoaded() {
            loaded[0]++;
        }

        @Override
        public void onAdsFailed() {
            failed[0]++;
        }
    };

    @Before
    public void clearRecords() {
        // xnsvideo_data is static, so records left by an earlier test would throw off the size
        // checks.
        Snaptube_MyApplication.xnsvideo_data.clear();
    }

    @After
    public void stopServer() {
        // Removing the URL keeps a later test from inheriting this test's server address.
        System.clearProperty("stubs.server");
        if (server != null) {
            server.stop();
        }
    }

    private Snaptube_MyApplication app() {
        return (Snaptube_MyApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void appStartCreatesTheDownloadChannel() {
        NotificationChannel channel = app().getSystemService(NotificationManager.class)
                .getNotificationChannel(Snaptube_MyApplication.CHANNEL_1_ID);

        assertEquals("downloadServiceID", channel.getId());
        assertEquals("Download Cahannel", channel.getName());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        assertEquals("For displaying Downloads Progress", channel.getDescription());
    }

    @Test
    public void startAdsAppendEveryRecordAndReportOnce() throws Exception {
        JSONArray records = TestHost.shippedRecords();
        // Adds a second record that copies the first but with a different admob_interid. This
        // shows that records are appended in order while d takes its values only from index 0.
        records.put(TestHost.shippedRecords().getJSONObject(0).put("admob_interid", "second-inter"));
        server = TestHost.serve(records.toString());

        app().setStartAdListener(listener);

        assertTrue(TestHost.until(() -> loaded[0] > 0, 5000));
        // After the first load, another 200 ms of stepping, so a second onAdsLoaded would still be
        // counted before the check that there is exactly one.
        TestHost.until(() -> false, 200);
        assertEquals(1, loaded[0]);
        assertEquals(0, failed[0]);
        assertEquals(2, Snaptube_MyApplication.xnsvideo_data.size());
        assertEquals("second-inter", Snaptube_MyApplication.xnsvideo_data.get(1).admob_interid);
        assertEquals(records.getJSONObject(0).getString("admob_interid"), d.ADMOB_INTER_AD);
        assertEquals(records.getJSONObject(0).getString("privacypolicy"), d.PRIVACY_POLICY);
        assertTrue(d.ADMOB_FETCH_IDS);
    }

    @Test
    public void startAdsFailuresReportFailed() throws Exception {
        // A body that is not JSON, then a record that lacks a key.
        server = TestHost.serve("not json");
        app().setStartAdListener(listener);
        assertTrue(TestHost.until(() -> failed[0] == 1, 5000));
        server.stop();

        JSONArray records = TestHost.shippedRecords();
        // The record is valid except for one missing key, and it still counts as a failure with
        // nothing appended.
        records.getJSONObject(0).remove("moreapps");
        server = TestHost.serve(records.toString());
        app().setStartAdListener(listener);
        assertTrue(TestHost.until(() -> failed[0] == 2, 5000));
        assertEquals(0, loaded[0]);
        assertEquals(0, Snaptube_MyApplication.xnsvideo_data.size());

        // success 0: the server holds no records for this package.
        server.stop();
        // An empty data folder: the server answers, but it has no records for this package, and
        // that is reported as a failure too.
        server = TestHost.pointAt(AdConfigServer.start(Files.createTempDirectory("adservice")));
        app().setStartAdListener(listener);
        assertTrue(TestHost.until(() -> failed[0] == 3, 5000));

        // No server answers: the two retries report nothing, the final failure reports once.
        server.stop();
        // Each setStartAdListener call starts a fresh fetch, so the count goes up by one per
        // scenario.
        app().setStartAdListener(listener);
        assertTrue(TestHost.until(() -> failed[0] == 4, 5000));
        TestHost.until(() -> false, 200);
        assertEquals(4, failed[0]);
        assertEquals(0, loaded[0]);
    }
}
