/*
 * Tests the launcher splash: its full-screen, no-title window and its storage permission request,
 * the effect of each config splashmode, and the placeholder record that a failed fetch adds. Each
 * test serves records through TestHost, grants storage or answers the request, then polls in real
 * time until the splash starts VDODWN_Start_Activity and is finishing. The static record list, the
 * stubs.server property and every started server are reset around each test.
 */
package com.zenrovel.xnxvideodownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import adservice.AdConfigServer;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    /**
     * Order matters here: assertArrayEquals compares this array with the requested one, and
     * results are passed back index by index.
     */
    private static final String[] STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Some tests start more than one server, and all of them are stopped after the test.
     */
    private final List<AdConfigServer> servers = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void clearRecords() {
        VDODWN_Splash_Screen.xnsvideo_data.clear();
    }

    @After
    public void stopServers() {
        System.clearProperty("stubs.server");
        servers.forEach(AdConfigServer::stop);
    }

    /** Opens the activity that the manifest's launcher intent names. */
    private VDODWN_Splash_Screen launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher names a different activity. The splash is then
        // built directly from that intent.
        assertEquals(VDODWN_Splash_Screen.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(VDODWN_Splash_Screen.class, launcher).setup().get();
    }

    /** Serves these records and opens the splash with storage permission already granted. */
    private VDODWN_Splash_Screen launchGranted(JSONArray records) throws Exception {
        servers.add(TestHost.serve(records.toString()));
        // Because storage is granted before launch, the splash goes on to fetch without any
        // onRequestPermissionsResult call.
        shadowOf(app).grantPermissions(STORAGE);
        return launch();
    }

    /**
     * Returns the shipped records with one key of the first record overwritten. Any other records
     * stay unchanged.
     */
    private static JSONArray shippedWith(String key, String value) throws Exception {
        JSONArray records = TestHost.shippedRecords();
        records.getJSONObject(0).put(key, value);
        return records;
    }

    /** The next screen the app asked for (past the permission request) is the start screen, and the splash is closing. */
    private static boolean startScreenOpened(VDODWN_Splash_Screen splash) {
        // getNextStartedActivity removes the intent it returns. A component-less permission intent
        // is therefore consumed by one poll, and the next poll sees the start-screen intent. A
        // later call returns null unless the splash starts something again.
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(VDODWN_Start_Activity.class.getName())
                && splash.isFinishing();
    }

    private static boolean shows(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    @Test
    public void launcherOpensFullScreenSplashThatAsksForStorageAndClosesOnDenial() {
        VDODWN_Splash_Screen splash = launch();

        assertTrue(splash.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertNotNull(splash.findViewById(R.id.admob_showing));
        assertNotNull(splash.findViewById(R.id.showingAd));
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);

        // One denied permission out of two is enough to close the splash.
        splash.onRequestPermissionsResult(request.requestCode, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});

        assertTrue(splash.isFinishing());
    }

    @Test
    public void grantedModeOffKeepsEveryRecordAndOpensStartScreen() throws Exception {
        JSONArray records = shippedWith("splashmode", "off");
        records.put(TestHost.shippedRecords().getJSONObject(0).put("admob_interid", "second-inter"));
        servers.add(TestHost.serve(records.toString()));
        VDODWN_Splash_Screen splash = launch();

        // Granting both results starts the fetch. With splashmode "off", the splash goes straight
        // to the start screen.
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        assertTrue(TestHost.until(() -> startScreenOpened(splash), 5000));
        assertEquals(2, VDODWN_Splash_Screen.xnsvideo_data.size());
        assertEquals("off", VDODWN_Splash_Screen.xnsvideo_data.get(0).splashmode);
        assertEquals("second-inter", VDODWN_Splash_Screen.xnsvideo_data.get(1).admob_interid);
        assertEquals(records.getJSONObject(0).getString("admob_interid"), d.ADMOB_INTER_AD);
        // Both d values come from the first record even though two records are kept.
        assertEquals(records.getJSONObject(0).getString("startappid"), d.STARTAPPAD);
    }

    @Test
    public void failedFetchAddsPlaceholderAndOpensStartScreenOnce() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        // No server answers.
        int closedPort;
        // Binding port 0 and then closing the socket leaves a port with nothing listening, so the
        // fetch cannot connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("stubs.server", "http://127.0.0.1:" + closedPort);
        VDODWN_Splash_Screen unreachable = launch();
        assertTrue(TestHost.until(() -> startScreenOpened(unreachable), 5000));

        // A body that is not JSON.
        servers.add(TestHost.serve("not json"));
        VDODWN_Splash_Screen notJson = launch();
        long launchedAt = System.currentTimeMillis();
        assertTrue(TestHost.until(() -> startScreenOpened(notJson), 5000));

        // Each failed launch appends one placeholder, so two launches leave two records.
        assertEquals(2, VDODWN_Splash_Screen.xnsvideo_data.size());
        for (e placeholder : VDODWN_Splash_Screen.xnsvideo_data) {
            assertTrue(placeholder.check_localad);
            assertEquals("", placeholder.splashmode);
            assertEquals("", placeholder.admob_interid);
        }
        // Each splash cancelled its 7 s timer: past it, neither opens the start screen again.
        TestHost.until(() -> false, launchedAt + 7500 - System.currentTimeMillis());
        assertNull(shadowOf(unreachable).getNextStartedActivity());
        assertNull(shadowOf(notJson).getNextStartedActivity());
    }

    @Test
    public void configThatSelectsNoFlowLeavesItToTheTimer() throws Exception {
        // success 1 with no records, on a fresh process.
        VDODWN_Splash_Screen empty = launchGranted(new JSONArray());
        long emptyAt = System.currentTimeMillis();
        // success is a public field on the splash. It reaches 1 here while no record is appended.
        assertTrue(TestHost.until(() -> empty.success == 1, 5000));

        VDODWN_Splash_Screen splash = launchGranted(shippedWith("splashmode", "banner"));
        assertTrue(TestHost.until(() -> VDODWN_Splash_Screen.xnsvideo_data.size() == 1, 5000));
        long shownAt = System.currentTimeMillis();
        // Neither the empty config nor "banner" opens the start screen on its own. Each splash
        // finishes only after more than 5 s, when its timer fires.
        assertTrue(TestHost.until(empty::isFinishing, 10000));
        assertTrue(System.currentTimeMillis() - emptyAt > 5000);
        assertTrue(TestHost.until(splash::isFinishing, 10000));
        assertTrue(System.currentTimeMillis() - shownAt > 5000);
        assertTrue(startScreenOpened(empty) && startScreenOpened(splash));
    }

    @Test
    public void facebookModeShowsLoadingDialogThenAdOrFallsThroughOnError() throws Exception {
        VDODWN_Splash_Screen splash = launchGranted(shippedWith("splashmode", "fb"));
        assertTrue(TestHost.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // fb mode shows a ProgressDialog with this message while the ad loads. The dialog is
        // dismissed by the time the start screen opens.
        assertEquals("Ad Loading...", shadowOf((ProgressDialog) dialog).getMessage().toString());
        assertTrue(TestHost.until(() -> startScreenOpened(splash), 5000));
        assertFalse(dialog.isShowing());

        // Cleared so the second launch's record is the only one in the list.
        VDODWN_Splash_Screen.xnsvideo_data.clear();
        JSONArray failing = shippedWith("splashmode", "fb");
        // An empty fb_splash_inter makes the fb ad fail, and the splash falls through to the start
        // screen.
        failing.getJSONObject(0).put("fb_splash_inter", "");
        VDODWN_Splash_Screen closed = launchGranted(failing);
        assertTrue(TestHost.until(() -> startScreenOpened(closed), 5000));
    }

    @Test
    public void admobModeShowsOverlayThenAdOrFallsThroughOnError() throws Exception {
        // The unchanged shipped records select the AdMob flow, which shows the admob_showing
        // overlay.
        VDODWN_Splash_Screen splash = launchGranted(TestHost.shippedRecords());
        View overlay = splash.findViewById(R.id.admob_showing);
        assertTrue(TestHost.until(() -> shows(overlay), 5000));
        assertTrue(TestHost.until(() -> startScreenOpened(splash), 5000));
        assertFalse(shows(overlay));

        VDODWN_Splash_Screen.xnsvideo_data.clear();
        // An empty admob_interid makes the AdMob load fail. The splash still opens the start
        // screen and hides the overlay.
        VDODWN_Splash_Screen failing = launchGranted(shippedWith("admob_interid", ""));
        assertTrue(TestHost.until(() -> startScreenOpened(failing), 5000));
        assertFalse(shows(failing.findViewById(R.id.admob_showing)));
    }

    @Test
    public void appnextModeShowsOverlayThenAdOrFallsThroughOnError() throws Exception {
        VDODWN_Splash_Screen splash = launchGranted(shippedWith("splashmode", "appnext"));
        View overlay = splash.findViewById(R.id.showingAd);
        assertTrue(TestHost.until(() -> shows(overlay), 5000));
        assertTrue(TestHost.until(() -> startScreenOpened(splash), 5000));
        assertFalse(shows(overlay));

        VDODWN_Splash_Screen.xnsvideo_data.clear();
        JSONArray failing = shippedWith("splashmode", "appnext");
        // appnext mode also reads fb_splash_inter. With the value empty, it falls through with
        // showingAd hidden.
        failing.getJSONObject(0).put("fb_splash_inter", "");
        VDODWN_Splash_Screen closed = launchGranted(failing);
        assertTrue(TestHost.until(() -> startScreenOpened(closed), 5000));
        assertFalse(shows(closed.findViewById(R.id.showingAd)));
    }
}
