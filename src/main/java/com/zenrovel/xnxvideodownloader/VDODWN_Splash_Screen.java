/*
 * Shows a full-screen splash that, once storage permission is held, sends the app's package name
 * to a remote config service, stores the returned ad settings and then either shows one
 * interstitial from the network named by the first record's splashmode or opens the start activity
 * directly. onCreate or onRequestPermissionsResult starts two paths together: the config request
 * and a seven-second fallback timer. A config response that chooses a flow, and a failed request,
 * cancel the timer first. isTimerStarted stops such a path from opening the start screen a second
 * time after the timer has already fired. Parsed records go into the static xnsvideo_data list and
 * a few ids into static fields of d, and each ad flow reads only record 0.
 */
package com.zenrovel.xnxvideodownloader;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.l_2;

import j.d.a.a.j_2;
import j.d.a.a.r;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Splash activity whose fields are shared between the config callback, the ad listeners and the
 * timer thread, so the order in which those callbacks run decides which one opens the start
 * screen.
 */
public class VDODWN_Splash_Screen extends androidx.appcompat.app.c {

    /**
     * Created only when the Facebook interstitial loads, and dismissed from the worker thread
     * after the two-second wait.
     */
    private ProgressDialog progressDialog;
    /**
     * Same object as activity; the permission checks in hasStoragePermission use it as their
     * context.
     */
    private Context mContext;

    /**
     * Created fresh on each loadAdMobInterstitial call; its listener is attached only when
     * d.isActive_adMob is true.
     */
    private l_2 mInterstitialAd;
    /**
     * Facebook interstitial for the splash, set to null once the user dismisses it.
     */
    private InterstitialAd interstitialAd;

    /**
     * Public and static, so the list lives as long as the process rather than this activity; every
     * flow in this class reads only index 0.
     */
    public static ArrayList<e> xnsvideo_data = new ArrayList<>();
    /**
     * The client that runs the single config request made in fetchAdConfig.
     */
    j.d.a.a.a client_snaptube = new j.d.a.a.a();
    /**
     * Holds the response's "success" value; only 1 leads to parsing and a flow choice.
     */
    int success = 0;

    /**
     * Overwritten for each parsed record, so after the loop it holds the last record's value,
     * while the listeners read record 0's check_localad instead.
     */
    boolean check_localad;
    // Set on the timer's thread and read on the main thread, so volatile.
    volatile boolean isTimerStarted;
    /**
     * Made visible while the AdMob flow waits two seconds before calling i(), then hidden again.
     */
    RelativeLayout admob_showing;
    /**
     * Like check_localad, these hold the last parsed record's values; the flow choice reads
     * xnsvideo_data.get(0).splashmode, not splashmode here. With two records, for example, these
     * fields hold the second record's modes while the flow follows the first.
     */
    String startappmode, startonenativemode, starttwonativemode,
            exitnativeadmode, homeactnativeadmode, downloadnativeadmode,
            whastappnativeadmode, howtousenativeadmode, startonebannermode,
            starttwobannermode, gallerybanneradmode, howtousebanneradmode,
            splashmode, tatostartmode, taptostarttwomode, taptostartbackmode,
            sixbtnevenmode, sixbtnoddmode, sixbtnshowingmode, watermarkbtnmode,
            exityesmode, downloadbtnmode, starttwoshowingmode;

    private Activity activity;
    /**
     * Passed with the permission request and matched again in onRequestPermissionsResult; any
     * other request code is ignored there.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Shown for three seconds between the Appnext ad loading and showAd being called.
     */
    private LinearLayout showingAd;
    /**
     * Null until startSplashTimer runs; the response handlers check for null before cancelling it.
     */
    private Timer tm;
    private long timer;
    private Interstitial appnextinterstitial;
    boolean exityesflag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws, so this order
        // has to stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splesh);

        admob_showing = findViewById(R.id.admob_showing);

        mContext = VDODWN_Splash_Screen.this;

        activity = VDODWN_Splash_Screen.this;
        showingAd = findViewById(R.id.showingAd);

        // Starts false on each creation, so only a timer that fires during this instance's life
        // can block the response paths.
        isTimerStarted = false;

        try {
            // The guarded block runs only above API level 21; on lower levels neither the config
            // request nor the timer is started here.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                // With permission already held, the request and the timer start together and race;
                // otherwise both wait for the user's answer in onRequestPermissionsResult.
                if (hasStoragePermission()) {

                    fetchAdConfig();
                    startSplashTimer();

                } else {
                    requestStoragePermission();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Only called from the config response when record 0's splashmode is "admob", after the
     * fallback timer has been cancelled. Nothing past the construction of l_2 runs unless
     * d.isActive_adMob is true.
     */
    @SuppressLint("MissingPermission")
    private void loadAdMobInterstitial() {

        try {
            mInterstitialAd = new l_2(VDODWN_Splash_Screen.this);
            if (d.isActive_adMob) {
                // Record 0's admob_interid is passed here, so the list must already hold at least
                // one record when this runs.
                mInterstitialAd.f(xnsvideo_data.get(0).admob_interid);
                com.google.android.gms.ads.e adRequest = new com.google.android.gms.ads.e.a().d();
                mInterstitialAd.c(adRequest);

                mInterstitialAd.d(new com.google.android.gms.ads.c() {

                    @Override
                    public void S() {

                    }

                    @Override
                    public void K() {

                    }

                    // P shows admob_showing, then after a 2000 ms delay hides it and calls i() on
                    // mInterstitialAd.
                    @Override
                    public void P() {
                        admob_showing.setVisibility(View.VISIBLE);

                        // The Handler is created inside P and the delayed runnable is posted to
                        // it, so the two-second wait starts when P runs.
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                admob_showing.setVisibility(View.GONE);
                                mInterstitialAd.i();
                            }
                        }, 2000);
                    }

                    @Override
                    public void E(int i) {

                        // Whatever record 0's check_localad holds, E ends by opening the start
                        // activity without animation and finishing the splash.
                        if (xnsvideo_data.get(0).check_localad) {
                            Intent i_start = new Intent(VDODWN_Splash_Screen.this, VDODWN_Start_Activity.class);
                            i_start.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(i_start);
                            finish();
                        } else {
                            Intent i_start = new Intent(VDODWN_Splash_Screen.this, VDODWN_Start_Activity.class);
                            i_start.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(i_start);
                            finish();
                        }

                    }

                    @Override
                    public void B() {

                        // B takes the same path as E: whichever branch runs opens the start
                        // activity and then finishes this one.
                        if (xnsvideo_data.get(0).check_localad) {
                            Intent i_start = new Intent(VDODWN_Splash_Screen.this, VDODWN_Start_Activity.class);
                            i_start.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(i_start);
                            finish();

                        } else {
                            Intent i_start = new Intent(VDODWN_Splash_Screen.this, VDODWN_Start_Activity.class);
                            i_start.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(i_start);
                            finish();
                        }

                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * onCreate calls this to choose between starting the config request and asking for permission.
     * It returns true as soon as one of the two storage permissions is granted.
     */
    private boolean hasStoragePermission() {
        int p1 = i.h.e.a.a(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int p2 = i.h.e.a.a(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);

        // The check passes if either storage permission is granted.
        if (p1 == PackageManager.PERMISSION_GRANTED || p2 == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sends the config request. N handles a reply and H handles a failure; both run later, while
     * the timer started next to this call keeps counting.
     */
    private void fetchAdConfig() {

        r rp = new r();
        // The only request parameter is this app's package name under the key "packagename".
        rp.g("packagename", this.getPackageName());

        client_snaptube.m("https://adservice.example/adservice/config.php", rp, new j_2() {

            @Override
            public void u() {
                // u() adds nothing and only calls the parent implementation.
                super.u();
            }

            @Override
            public void N(int statusCode, k.a.a.a.e[] headers, JSONObject response) {
                Log.e("Responsestart : ", response.toString());
                try {
                    // The response is turned into text and parsed again, so obj is a separate
                    // object from response.
                    JSONObject obj = new JSONObject(String.valueOf(response));

                    // Any value other than 1 skips parsing and cancels nothing, so the
                    // seven-second timer opens the start screen. For example, {"success":0} leads
                    // to the start activity after seven seconds with no ad.
                    success = obj.getInt("success");

                    if (success == 1) {
                        JSONArray data = obj.getJSONArray("data");
                        // The records of an earlier fetch in this process give way to this one's.
                        xnsvideo_data.clear();

                        // getString and getBoolean throw JSONException when a key is missing. The
                        // catch below then ends the whole loop, so records added before the bad
                        // one stay in the list, no flow is chosen and the timer is the way
                        // forward.
                        for (int j = 0; j < data.length(); j++) {
                            JSONObject inobj = data.getJSONObject(j);
                            Log.i("ARRAY : ", "" + inobj);

                            // The key must hold a JSON boolean or a value that JSONObject accepts
                            // as one, such as "true"; any other value throws and stops parsing.
                            check_localad = inobj.getBoolean("check_localad");
                            String check_gamezop_btn = inobj.getString("check_gamezop_btn");
                            String gamezop_url = inobj.getString("gamezop_url");
                            // Each mode value is also kept in the matching activity field, which
                            // the next record overwrites.
                            startappmode = inobj.getString("startappmode");
                            String startappid = inobj.getString("startappid");
                            String admob_interid = inobj.getString("admob_interid");
                            String admob_bannerid = inobj.getString("admob_bannerid");
                            String admob_nativeid = inobj.getString("admob_nativeid");


                            startonenativemode = inobj.getString("startonenativemode");
                            String fb_startonenativead = inobj.getString("fb_startonenativead");


                            starttwonativemode = inobj.getString("starttwonativemode");
                            String fb_starttwonativead = inobj.getString("fb_starttwonativead");


                            exitnativeadmode = inobj.getString("exitnativeadmode");
                            String fb_exitnativead = inobj.getString("fb_exitnativead");


                            homeactnativeadmode = inobj.getString("homeactnativeadmode");
                            String fb_homeactnativead = inobj.getString("fb_homeactnativead");


                            downloadnativeadmode = inobj.getString("downloadnativeadmode");
                            String fb_downloadactnativead = inobj.getString("fb_downloadactnativead");


                            whastappnativeadmode = inobj.getString("whastappnativeadmode");
                            String fb_whastappactnativead = inobj.getString("fb_whastappactnativead");


                            howtousenativeadmode = inobj.getString("howtousenativeadmode");
                            String fb_howtousenativead = inobj.getString("fb_howtousenativead");

                            startonebannermode = inobj.getString("startonebannermode");
                            String fb_startonebannerad = inobj.getString("fb_startonebannerad");

                            starttwobannermode = inobj.getString("starttwobannermode");
                            String fb_starttwobannerad = inobj.getString("fb_starttwobannerad");

                            gallerybanneradmode = inobj.getString("gallerybanneradmode");
                            String fb_gallerybannerad = inobj.getString("fb_gallerybannerad");

                            howtousebanneradmode = inobj.getString("howtousebanneradmode");
                            String fb_howtousebannerad = inobj.getString("fb_howtousebannerad");

                            splashmode = inobj.getString("splashmode");
                            String fb_splash_inter = inobj.getString("fb_splash_inter");

                            tatostartmode = inobj.getString("tatostartmode");
                            String fb_tatostartinter = inobj.getString("fb_tatostartinter");

                            taptostarttwomode = inobj.getString("taptostarttwomode");
                            String fb_taptostarttwointer = inobj.getString("fb_taptostarttwointer");

                            taptostartbackmode = inobj.getString("taptostartbackmode");
                            String fb_taptostartbackinter = inobj.getString("fb_taptostartbackinter");

                            sixbtnevenmode = inobj.getString("sixbtnevenmode");
                            String fb_sixbtneveninter = inobj.getString("fb_sixbtneveninter");
                            sixbtnoddmode = inobj.getString("sixbtnoddmode");

                            String fb_sixbtnoddinter = inobj.getString("fb_sixbtnoddinter");
                            sixbtnshowingmode = inobj.getString("sixbtnshowingmode");

                            String fb_sixbtnshowinginter = inobj.getString("fb_sixbtnshowinginter");
                            watermarkbtnmode = inobj.getString("watermarkbtnmode");

                            String fb_watermarkbtninter = inobj.getString("fb_watermarkbtninter");
                            exityesmode = inobj.getString("exityesmode");

                            String fb_exityesinter = inobj.getString("fb_exityesinter");
                            downloadbtnmode = inobj.getString("downloadbtnmode");

                            String fb_downloadbtninter = inobj.getString("fb_downloadbtninter");
                            String moreapps = inobj.getString("moreapps");
                            String privacypolicy = inobj.getString("privacypolicy");


                            // A new record is built for each array entry, and every parsed value
                            // is passed to it before it is added to the list.
                            e data1 = new e();

                            data1.f(check_localad);
                            data1.e(check_gamezop_btn);
                            data1.m(gamezop_url);

                            data1.U(startappmode);

                            data1.W(startonenativemode);
                            data1.Y(starttwonativemode);
                            data1.J(homeactnativeadmode);
                            data1.o(downloadnativeadmode);
                            data1.d0(whastappnativeadmode);
                            data1.L(howtousenativeadmode);
                            data1.I(gallerybanneradmode);
                            data1.V(startonebannermode);
                            data1.X(starttwobannermode);
                            data1.K(howtousebanneradmode);

                            data1.p(exitnativeadmode);
                            data1.S(splashmode);

                            data1.b0(tatostartmode);
                            data1.a0(taptostarttwomode);
                            data1.Z(taptostartbackmode);
                            data1.q(exityesmode);
                            data1.R(sixbtnshowingmode);
                            data1.c0(watermarkbtnmode);
                            data1.n(downloadbtnmode);
                            data1.P(sixbtnevenmode);
                            data1.Q(sixbtnoddmode);

                            data1.T(startappid);
                            data1.c(admob_interid);
                            data1.b(admob_bannerid);
                            data1.d(admob_nativeid);

                            data1.y(fb_sixbtneveninter);
                            data1.z(fb_sixbtnoddinter);
                            data1.s(fb_downloadbtninter);
                            data1.u(fb_homeactnativead);
                            data1.r(fb_downloadactnativead);
                            data1.H(fb_whastappactnativead);
                            data1.w(fb_howtousenativead);
                            data1.t(fb_gallerybannerad);
                            data1.B(fb_startonebannerad);
                            data1.D(fb_starttwobannerad);
                            data1.v(fb_howtousebannerad);
                            data1.C(fb_startonenativead);
                            data1.E(fb_starttwonativead);
                            data1.A(fb_sixbtnshowinginter);
                            data1.G(fb_watermarkbtninter);
                            data1.g(fb_exitnativead);
                            data1.i(fb_splash_inter);
                            data1.l(fb_tatostartinter);
                            data1.F(fb_taptostartbackinter);
                            data1.k(fb_taptostarttwointer);
                            data1.h(fb_exityesinter);
                            data1.M(moreapps);
                            data1.O(privacypolicy);

                            // Only the first record's ids reach the static fields of d, and
                            // d.ADMOB_FETCH_IDS is set true only when the array has at least one
                            // entry.
                            if (j == 0) {
                                d.ADMOB_INTER_AD = admob_interid;
                                d.ADMOB_BANNER_AD = admob_bannerid;
                                d.ADMOB_NATIVE_AD = admob_nativeid;
                                d.MOREAPPS = moreapps;
                                d.STARTAPPAD = startappid;
                                d.PRIVACY_POLICY = privacypolicy;
                                d.ADMOB_FETCH_IDS = true;
                            }

                            // xnsvideo_data is static, and was cleared above, so index 0 is
                            // this response's first record.
                            xnsvideo_data.add(data1);
                        }

                        // An empty "data" array leaves no record to choose a flow, so the timer is
                        // the only way forward.
                        if (xnsvideo_data.isEmpty()) {
                            return;
                        }

                        // splashmode is compared with equals, so only the exact lowercase values
                        // "fb", "admob", "appnext" and "off" choose a flow. Any other value, such
                        // as "FB" or "", matches no branch, leaves the timer running, and the
                        // start screen opens after seven seconds.
                        if (xnsvideo_data.get(0).splashmode.equals("fb")) {
                            // The timer is cancelled before the ad loads, so it cannot open the
                            // start screen while the ad is on screen; purge drops the cancelled
                            // task from the timer's queue.
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }

                            // Each branch starts its flow only if the timer has not already opened
                            // the start screen, so the start activity is not opened twice.
                            if (!isTimerStarted) {
                                loadFacebookInterstitial();
                            }

                        } else if (xnsvideo_data.get(0).splashmode.equals("admob")) {
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }

                            if (!isTimerStarted) {
                                loadAdMobInterstitial();
                            }

                        } else if (xnsvideo_data.get(0).splashmode.equals("appnext")) {
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }

                            if (!isTimerStarted) {
                                loadAppnextInterstitial();
                            }

                        } else if (xnsvideo_data.get(0).splashmode.equals("off")) {
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }

                            if (!isTimerStarted) {
                                // With ads turned off, the start screen opens right away, without
                                // waiting for the rest of the seven seconds.
                                Intent i = new Intent(VDODWN_Splash_Screen.this, VDODWN_Start_Activity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(i);
                                finish();
                            }

                        }

                    }
                } catch (JSONException e) {
                    // A parse error only prints its trace. The timer was not cancelled on this
                    // path, so it still opens the start screen.
                    e.printStackTrace();
                }

            }

            // Runs when the config request fails. It adds one record built from true and empty
            // strings, appended to whatever the static list already holds, so index 0 still points
            // to an earlier record if one exists.
            @Override
            public void H(int statusCode, k.a.a.a.e[] headers, String errorResponse, Throwable throwable) {

                e data1 = new e();

                data1.f(true);
                data1.e("");
                data1.m("");

                data1.U("");

                data1.W("");
                data1.Y("");
                data1.J("");
                data1.o("");
                data1.d0("");
                data1.I("");
                data1.V("");
                data1.X("");

                data1.p("");
                data1.S("");

                data1.b0("");
                data1.a0("");
                data1.Z("");
                data1.q("");
                data1.R("");
                data1.c0("");
                data1.n("");
                data1.P("");
                data1.N("");

                data1.T("");
                data1.c("");
                data1.a("");
                data1.b("");
                data1.d("");

                data1.y("");
                data1.x("");
                data1.s("");
                data1.u("");
                data1.r("");
                data1.H("");
                data1.t("");
                data1.B("");
                data1.D("");
                data1.C("");
                data1.E("");
                data1.A("");
                data1.G("");
                data1.g("");
                data1.i("");
                data1.l("");
                data1.F("");
                data1.j("");
                data1.k("");
                data1.h("");
                data1.M("");
                data1.O("");

                // No clear() runs on this path, unlike the success path, so repeated failures in
                // one process each add another record.
                xnsvideo_data.add(data1);

                // Failure goes straight to the start screen, so the fallback timer is cancelled
                // first, and nothing opens if the timer already has.
                if (tm != null) {
                    tm.cancel();
                    tm.purge();
                }

                if (!isTimerStarted) {
                    Intent i = new Intent(VDODWN_Splash_Screen.this, VDODWN_Start_Activity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(i);
                    finish();
                }

                // String.valueOf prints "null" when the failure came with no response body.
                Log.e("Response : ", String.valueOf(errorResponse));

            }
        });
    }

    /**
     * Asks for both storage permissions in one dialog; the answer arrives in
     * onRequestPermissionsResult with request code 1.
     */
    private void requestStoragePermission() {
        androidx.core.app.a.j(activity, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Both results must be granted here, while hasStoragePermission accepts either
                // one. For example, results {GRANTED, DENIED} take the else branch and finish the
                // splash.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                    fetchAdConfig();
                    startSplashTimer();

                } else {
                    // A refusal closes the splash without starting the request or the timer, so no
                    // start screen opens.
                    finish();
                }
                break;
        }
    }

    /**
     * Called only when record 0's splashmode is "fb"; its fb_splash_inter value is the placement
     * id passed to the Facebook InterstitialAd.
     */
    public void loadFacebookInterstitial() {

        this.interstitialAd = new InterstitialAd(getApplicationContext(), xnsvideo_data.get(0).fb_splash_inter);
        this.interstitialAd.loadAd();

        try {
            this.interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {

                    // A load error opens the start activity the same way in both branches, so the
                    // user moves on without seeing an ad.
                    if (xnsvideo_data.get(0).check_localad) {
                        Intent i_start = new Intent(VDODWN_Splash_Screen.this, VDODWN_Start_Activity.class);
                        i_start.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i_start);
                        finish();

                    } else {
                        Intent i_start = new Intent(VDODWN_Splash_Screen.this, VDODWN_Start_Activity.class);
                        i_start.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i_start);
                        finish();
                    }

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                    // The spinner cannot be cancelled by the user and stays up until the worker
                    // thread dismisses it.
                    progressDialog = new ProgressDialog(VDODWN_Splash_Screen.this);
                    progressDialog.setMessage("Ad Loading...");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.show();
                    progressDialog.setCancelable(false);

                    // The worker thread sleeps 2000 ms, then calls show. The dismiss after the
                    // catch runs whether or not show threw.
                    new Thread(new Runnable() {
                        public void run() {
                            try {
                                Thread.sleep(2000);
                                interstitialAd.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            progressDialog.dismiss();

                        }
                    }).start();
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                // When the ad is closed, the start activity opens; only after that is the ad
                // reference cleared.
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    if (xnsvideo_data.get(0).check_localad) {
                        Intent i_start = new Intent(VDODWN_Splash_Screen.this, VDODWN_Start_Activity.class);
                        i_start.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i_start);
                        finish();

                    } else {
                        Intent i_start = new Intent(VDODWN_Splash_Screen.this, VDODWN_Start_Activity.class);
                        i_start.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i_start);
                        finish();
                    }
                    interstitialAd = null;
                }
            });

        } catch (Exception e2) {
            Log.d("Chack290", "Error Aave Che");

        }
    }

    /**
     * Called only when record 0's splashmode is "appnext". The placement id comes from the same
     * fb_splash_inter field that the Facebook flow uses.
     */
    public void loadAppnextInterstitial() {
        this.appnextinterstitial = new Interstitial(this, xnsvideo_data.get(0).fb_splash_inter);

        try {
            this.appnextinterstitial.setOnAdClickedCallback(new OnAdClicked() {

                @Override
                public void adClicked() {
                }
            });

            // Closing the Appnext ad opens the start screen whichever check_localad branch runs.
            this.appnextinterstitial.setOnAdClosedCallback(new OnAdClosed() {
                @Override
                public void onAdClosed() {

                    if (xnsvideo_data.get(0).check_localad) {
                        Intent i_start = new Intent(VDODWN_Splash_Screen.this, VDODWN_Start_Activity.class);
                        i_start.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i_start);
                        finish();

                    } else {
                        Intent i_start = new Intent(VDODWN_Splash_Screen.this, VDODWN_Start_Activity.class);
                        i_start.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i_start);
                        finish();
                    }
                }
            });

            // A load or show error also opens the start screen, so this flow does not depend on
            // the timer, which its caller already cancelled.
            this.appnextinterstitial.setOnAdErrorCallback(new OnAdError() {
                @Override
                public void adError(final String errorMessage) {

                    if (xnsvideo_data.get(0).check_localad) {
                        Intent i_start = new Intent(VDODWN_Splash_Screen.this, VDODWN_Start_Activity.class);
                        i_start.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i_start);
                        finish();

                    } else {
                        Intent i_start = new Intent(VDODWN_Splash_Screen.this, VDODWN_Start_Activity.class);
                        i_start.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i_start);
                        finish();
                    }
                }
            });

            // After loading, showingAd stays visible for 3000 ms, then it is hidden and showAd is
            // called.
            this.appnextinterstitial.setOnAdLoadedCallback(new OnAdLoaded() {
                @Override
                public void adLoaded(String bannerId, AppnextAdCreativeType adcreativetype) {

                    showingAd.setVisibility(View.VISIBLE);

                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showingAd.setVisibility(View.GONE);

                            appnextinterstitial.showAd();
                        }
                    }, 3000);
                }
            });

            // Loading starts only after all four callbacks are set.
            this.appnextinterstitial.loadAd();

        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Schedules the fallback on a new Timer, assigning it to tm, which the response handlers and
     * onDestroy cancel.
     */
    public void startSplashTimer() {

        // Fallback: open the start screen after 7 seconds unless an ad flow cancels the timer first
        final TimerTask tt = new TimerTask() {
            @Override
            public void run() {
                // The flag is set on the timer's thread before the start activity opens, so a
                // response handled afterwards sees it and skips its own flow.
                isTimerStarted = true;
                Intent i_start = new Intent(VDODWN_Splash_Screen.this, VDODWN_Start_Activity.class);
                i_start.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(i_start);
                finish();
            }
        };

        tm = new Timer();
        // This is a single 7000 ms one-shot task. It is cancelled when the config response chooses
        // a flow or fails, and when the splash is destroyed.
        tm.schedule(tt, 7000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume clears the flag, so a response handled after a resume can start its flow
        // even if the timer set the flag earlier.
        isTimerStarted = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash that the user backs out of opens no start screen later.
        if (tm != null) {
            tm.cancel();
        }
    }

}
