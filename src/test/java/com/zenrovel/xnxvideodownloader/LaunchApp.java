/*
 * Runs the app from its launcher intent under Robolectric, against a local ad-config server that
 * serves the shipped data. It advances the main looper in real time, opens each activity the
 * current screen starts, and answers any permission request with Allow. Dialog and overlay
 * visibility changes are printed as they happen. The loop stops at the first "StartAds : " log or
 * after RUN_MS.
 */
package com.zenrovel.xnxvideodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import adservice.AdConfigServer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start, with Robolectric as its host: README's `mvn -q test -Dtest=LaunchApp`. It does
 * the host's part and no more, and prints what opens and shows. Surefire's default includes don't
 * match its name, so the test run doesn't repeat it.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    /**
     * Cap on real time: 20000 ms, which the final message prints as 20 s.
     */
    private static final long RUN_MS = 20000;
    /**
     * Splash overlay ids whose visibility is traced. A screen without one of these views simply
     * skips it.
     */
    private static final int[] OVERLAYS = {R.id.admob_showing, R.id.showingAd};

    /**
     * The last visibility printed for each dialog or view. An absent entry counts as hidden, so
     * something already showing when first seen prints "shows".
     */
    private final Map<Object, Boolean> shown = new HashMap<>();

    @Test
    public void launch() throws Exception {
        // Sends Log output to stdout, so the app's own logs appear between the printed screen and
        // overlay lines.
        ShadowLog.stream = System.out;
        // pointAt sets the stubs.server property, so the app's config fetch goes to this server.
        AdConfigServer server = TestHost.pointAt(AdConfigServer.start(AdConfigServer.SHIPPED_DATA));
        System.out.println("Ad-config stand-in at " + server.url() + " over " + AdConfigServer.SHIPPED_DATA);
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("Launcher intent: " + launcher);
        Activity current = open(launcher);

        long deadline = System.currentTimeMillis() + RUN_MS;
        // VDODWN_Start_Activity logs under this tag from either callback, so success and failure
        // both end the loop.
        while (ShadowLog.getLogsForTag("StartAds : ").isEmpty() && System.currentTimeMillis() < deadline) {
            TestHost.step();
            report(current);
            ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
            Intent next = shadowOf(current).getNextStartedActivity();
            // A started intent with no component while a permission request is recorded is treated
            // as the permission prompt. It is answered, not opened. Any other started intent
            // becomes the screen that is stepped next.
            if (next != null && next.getComponent() == null && request != null) {
                allow(app, current, request);
            } else if (next != null) {
                current = open(next);
            }
        }
        System.out.println(ShadowLog.getLogsForTag("StartAds : ").isEmpty()
                ? "No start-ads callback within " + RUN_MS / 1000 + " s" : "Start-ads callback came; done");
        server.stop();
    }

    /** Starts the activity an intent names, as Android would. */
    private Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Screen opens: " + screen.getSimpleName());
        // setup() takes the activity through create, start, resume and becoming visible, so
        // onCreate's work has already begun when it returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Answers a permission request as a user tapping Allow would. */
    private static void allow(Application app, Activity activity, ShadowActivity.PermissionsRequest request) {
        System.out.println("Permission request " + Arrays.toString(request.requestedPermissions) + ": Allow");
        // The grant is recorded in the shadow package manager first, so later permission checks
        // agree with the all-granted result delivered next.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
    }

    /** Prints each dialog and overlay that shows or hides. */
    private void report(Activity activity) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            String name = dialog instanceof ProgressDialog
                    ? "Dialog \"" + shadowOf((ProgressDialog) dialog).getMessage() + "\"" : "Dialog";
            changed(dialog, name, dialog.isShowing());
        }
        for (int id : OVERLAYS) {
            View overlay = activity.findViewById(id);
            if (overlay != null) {
                changed(overlay, "Overlay " + activity.getResources().getResourceEntryName(id),
                        overlay.getVisibility() == View.VISIBLE);
            }
        }
    }

    private void changed(Object thing, String name, boolean showing) {
        // Prints only on a change, so a dialog seen on every step is reported once per transition.
        if (showing != shown.getOrDefault(thing, false)) {
            System.out.println(name + (showing ? " shows" : " hides"));
        }
        shown.put(thing, showing);
    }
}
