/*
 * Application subclass that creates the download notification channel at startup and loads an ad
 * configuration from a server once a listener is set. setStartAdListener stores the listener,
 * clears arrAdDataStart and calls fetchAdData, which sends the package name to SERVER_URL through
 * client_start.m with an anonymous j_2 handler. The handler's N override parses the reply's "data"
 * array into one e object per entry, appends them to the static xnsvideo_data list and copies the
 * first entry's ids into static fields of d. The listener then hears onAdsLoaded, or onAdsFailed
 * from any failure path, and the static lists outlive each call.
 */
package com.zenrovel.xnxvideodownloader;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;

import j.d.a.a.j_2;
import j.d.a.a.r;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class holds the mode fields, the flags and the listener. Ad loading starts only from
 * setStartAdListener, never from the lifecycle methods below.
 */
public class Snaptube_MyApplication extends Application {
    /**
     * createNotificationChannel registers the channel under this id, so code that posts download
     * notifications must use the same constant to land in it.
     */
    public static final String CHANNEL_1_ID = "downloadServiceID";

    /**
     * Endpoint that fetchAdData passes to client_start.m together with the package-name parameter.
     */
    private static final String SERVER_URL = "https://adservice.example/adservice/ads.php";

    /**
     * Null until setStartAdListener runs. Every handler checks it before calling, so a reply that
     * arrives with no listener is parsed or dropped without any callback.
     */
    private StartAdListener startAdListener;
    /**
     * Shared by the whole app. It gets one e per entry of each successful reply, and nothing in
     * this class clears it, so a second successful fetch appends its entries after those of the
     * first.
     */
    public static ArrayList<e> xnsvideo_data = new ArrayList<>();
    /**
     * Holds the last "success" value read from a reply and is overwritten on each parsed reply.
     */
    private int success;

    /**
     * Cleared on each setStartAdListener call; nothing in this class adds to it.
     */
    static ArrayList<Object> arrAdDataStart = new ArrayList<>();
    j.d.a.a.a client_start = new j.d.a.a.a();

    /**
     * Of these flags, only check_localad is assigned in this class, from each data entry, so after
     * the loop it holds the last entry's value.
     */
    boolean startappflag, gallerybanneradflag, downloadbtnflag, splashflag, check_localad, tatostartflag, taptostarttwoflag, taptostartbackflag, sixbtnflag, sixbtnshowingflag, watermarkbtnflag, startonenativeflag, starttwonativeflag, starttwoshowingflag, nextbtnflag, exitnativeadflag, homeactnativeadflag, downloadnativeadflag, whastappnativeadflag;
    /**
     * The mode fields assigned in the parsing loop are overwritten by each entry, so with two
     * entries they end up holding entry 1's values, not entry 0's.
     */
    String startappmode, gallerybanneradmode, howtousebanneradmode, downloadbtnmode, splashmode, tatostartmode, taptostarttwomode, taptostartbackmode, sixbtnmode, sixbtnevenmode, sixbtnoddmode, sixbtnshowingmode, watermarkbtnmode, exityesmode, startonenativemode, starttwonativemode, starttwoshowingmode, nextbtnmode, exitnativeadmode, homeactnativeadmode, downloadnativeadmode, whastappnativeadmode, howtousenativeadmode, startonebannermode, starttwobannermode;

    /**
     * Channels exist only from API 26 (O). On older devices the method does nothing and
     * notifications need no channel.
     */
    private void createNotificationChannel(){
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannel xnsvideo = new NotificationChannel(
                    CHANNEL_1_ID,
                    "Download Cahannel",
                    NotificationManager.IMPORTANCE_HIGH
            );
            xnsvideo.setDescription("For displaying Downloads Progress");

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(xnsvideo);


        }

    }

    // Loads the ad configuration for this package and reports the result to the listener.
    public void fetchAdData() {
        r params = new r();
        params.g("packagename", getApplicationContext().getPackageName());

        // The overrides below are this class's only reaction to the request, and each one reads
        // startAdListener at the moment it runs, not at the moment fetchAdData was called.
        client_start.m(SERVER_URL, params, new j_2() {
            @Override
            public void w(int retryNo) {
                // This runs on each retry, before the request's outcome is known, so the listener
                // hears nothing here; a failure handler tells it once if the last try fails.
                super.w(retryNo);
            }

            // Calls super first and then reports failure; the error JSON is passed to super but
            // not inspected here.
            @Override
            public void L(int statusCode, k.a.a.a.e[] headers, Throwable throwable, JSONObject errorResponse) {
                super.L(statusCode, headers, throwable, errorResponse);
                if (startAdListener != null) {
                    startAdListener.onAdsFailed();
                }
            }

            @Override
            public void H(int statusCode, k.a.a.a.e[] headers, String responseString,
                                  Throwable throwable) {
                // Logs the raw reply text at error level before reporting failure, so the listener
                // hears the same onAdsFailed as for the other failure paths.
                Log.e("Response : ", responseString);
                if (startAdListener != null) {
                    startAdListener.onAdsFailed();
                }
            }

            @Override
            public void N(int statusCode, k.a.a.a.e[] headers, JSONObject response) {
                // Logs the whole reply before parsing, so a reply that later fails a key lookup
                // can still be seen in the log.
                Log.e("Response : ", response.toString());

                try {
                    // Rebuilds a separate JSONObject from the reply's string form, so the reads
                    // below work on a parsed copy rather than on response itself.
                    JSONObject object = new JSONObject(String.valueOf(response));
                    // getInt throws if "success" is missing or not numeric, which leads to the
                    // catch and onAdsFailed. A numeric string such as "1" is coerced and passes.
                    success = object.getInt("success");

                    // When "success" is anything other than 1, no ads came, and the listener is
                    // told so through onAdsFailed.
                    if (success == 1) {
                        // A missing "data" key throws into the catch. An empty array runs the loop
                        // zero times, leaves d untouched, adds nothing, and still reaches
                        // onAdsLoaded.
                        JSONArray data_array = object.getJSONArray("data");

                        for (int i = 0; i < data_array.length(); i++) {
                            // Each element must be a JSON object, or getJSONObject throws and the
                            // remaining entries are skipped.
                            JSONObject dataobj = data_array.getJSONObject(i);

                            //////// Global Switch of AD
                            check_localad = dataobj.getBoolean("check_localad");
                            // All keys read in this block are required. One missing key throws,
                            // stops the loop at that entry and leads to onAdsFailed, while entries
                            // already appended and any ids already copied from entry 0 stay in
                            // place.
                            String check_gamezop_btn = dataobj.getString("check_gamezop_btn");
                            String gamezop_url = dataobj.getString("gamezop_url");

                            ////////// AD Mode
                            startappmode = dataobj.getString("startappmode");
                            String startappid = dataobj.getString("startappid");
                            String admob_interid = dataobj.getString("admob_interid");
                            String admob_bannerid = dataobj.getString("admob_bannerid");
                            String admob_nativeid = dataobj.getString("admob_nativeid");
                            startonenativemode = dataobj.getString("startonenativemode");
                            String fb_startonenativead = dataobj.getString("fb_startonenativead");
                            starttwonativemode = dataobj.getString("starttwonativemode");
                            String fb_starttwonativead = dataobj.getString("fb_starttwonativead");
                            exitnativeadmode = dataobj.getString("exitnativeadmode");
                            String fb_exitnativead = dataobj.getString("fb_exitnativead");
                            homeactnativeadmode = dataobj.getString("homeactnativeadmode");
                            String fb_homeactnativead = dataobj.getString("fb_homeactnativead");
                            downloadnativeadmode = dataobj.getString("downloadnativeadmode");
                            String fb_downloadactnativead = dataobj.getString("fb_downloadactnativead");
                            whastappnativeadmode = dataobj.getString("whastappnativeadmode");
                            String fb_whastappactnativead = dataobj.getString("fb_whastappactnativead");
                            howtousenativeadmode = dataobj.getString("howtousenativeadmode");
                            String fb_howtousenativead = dataobj.getString("fb_howtousenativead");

                            startonebannermode = dataobj.getString("startonebannermode");
                            String fb_startonebannerad = dataobj.getString("fb_startonebannerad");
                            starttwobannermode = dataobj.getString("starttwobannermode");
                            String fb_starttwobannerad = dataobj.getString("fb_starttwobannerad");
                            gallerybanneradmode = dataobj.getString("gallerybanneradmode");
                            String fb_gallerybannerad = dataobj.getString("fb_gallerybannerad");
                            howtousebanneradmode = dataobj.getString("howtousebanneradmode");
                            String fb_howtousebannerad = dataobj.getString("fb_howtousebannerad");

                            splashmode = dataobj.getString("splashmode");
                            // Several JSON keys differ from the local names: the "..._inter" and
                            // "...inter" keys are read into variables ending in "full", for
                            // example "fb_splash_inter" into fb_splashfull.
                            String fb_splashfull = dataobj.getString("fb_splash_inter");
                            tatostartmode = dataobj.getString("tatostartmode");
                            String fb_tatostartfull = dataobj.getString("fb_tatostartinter");
                            taptostarttwomode = dataobj.getString("taptostarttwomode");
                            String fb_taptostarttwofull = dataobj.getString("fb_taptostarttwointer");
                            taptostartbackmode = dataobj.getString("taptostartbackmode");
                            String fb_taptostartbackfull = dataobj.getString("fb_taptostartbackinter");
                            sixbtnevenmode = dataobj.getString("sixbtnevenmode");
                            String fb_sixbtnevenfull = dataobj.getString("fb_sixbtneveninter");
                            sixbtnoddmode = dataobj.getString("sixbtnoddmode");
                            String fb_sixbtnoddfull = dataobj.getString("fb_sixbtnoddinter");

                            sixbtnshowingmode = dataobj.getString("sixbtnshowingmode");
                            String fb_sixbtnshowingfull = dataobj.getString("fb_sixbtnshowinginter");
                            watermarkbtnmode = dataobj.getString("watermarkbtnmode");
                            String fb_watermarkbtnfull = dataobj.getString("fb_watermarkbtninter");
                            exityesmode = dataobj.getString("exityesmode");
                            String fb_exityesfull = dataobj.getString("fb_exityesinter");
                            downloadbtnmode = dataobj.getString("downloadbtnmode");
                            String fb_downloadbtnfull = dataobj.getString("fb_downloadbtninter");
                            String moreapps = dataobj.getString("moreapps");
                            String privacypolicy = dataobj.getString("privacypolicy");

                            // A fresh e is built for each entry, and the values read above are
                            // handed to it through single-argument calls before it is appended.
                            e data = new e();
                            data.f(check_localad);
                            data.e(check_gamezop_btn);
                            data.m(gamezop_url);

                            data.U(startappmode);
                            data.W(startonenativemode);
                            data.Y(starttwonativemode);
                            data.J(homeactnativeadmode);
                            data.o(downloadnativeadmode);
                            data.d0(whastappnativeadmode);
                            data.L(howtousenativeadmode);

                            data.I(gallerybanneradmode);
                            data.V(startonebannermode);
                            data.X(starttwobannermode);
                            data.K(howtousebanneradmode);

                            data.p(exitnativeadmode);
                            data.S(splashmode);
                            data.b0(tatostartmode);
                            data.a0(taptostarttwomode);
                            data.Z(taptostartbackmode);
                            data.q(exityesmode);
                            data.R(sixbtnshowingmode);
                            data.c0(watermarkbtnmode);
                            data.n(downloadbtnmode);
                            data.P(sixbtnevenmode);
                            data.Q(sixbtnoddmode);

                            data.T(startappid);
                            data.c(admob_interid);
                            data.b(admob_bannerid);
                            data.d(admob_nativeid);

                            data.y(fb_sixbtnevenfull);
                            data.z(fb_sixbtnoddfull);
                            data.s(fb_downloadbtnfull);
                            data.u(fb_homeactnativead);
                            data.r(fb_downloadactnativead);
                            data.H(fb_whastappactnativead);
                            data.w(fb_howtousenativead);
                            data.t(fb_gallerybannerad);
                            data.B(fb_startonebannerad);
                            data.D(fb_starttwobannerad);
                            data.v(fb_howtousebannerad);
                            data.C(fb_startonenativead);
                            data.E(fb_starttwonativead);
                            data.A(fb_sixbtnshowingfull);
                            data.G(fb_watermarkbtnfull);
                            data.g(fb_exitnativead);

                            data.i(fb_splashfull);
                            data.l(fb_tatostartfull);
                            data.F(fb_taptostartbackfull);
                            data.k(fb_taptostarttwofull);
                            data.h(fb_exityesfull);
                            data.M(moreapps);
                            data.O(privacypolicy);

                            // Only the first entry's ids reach the static fields of d. Later
                            // entries live only in their e objects inside xnsvideo_data.
                            if (i == 0) {

                                d.ADMOB_INTER_AD = admob_interid;
                                d.ADMOB_BANNER_AD = admob_bannerid;
                                d.ADMOB_NATIVE_AD = admob_nativeid;
                                d.MOREAPPS = moreapps;
                                d.STARTAPPAD = startappid;
                                d.PRIVACY_POLICY = privacypolicy;

                                // Set only after all the ids above are assigned, so code reading
                                // this flag sees the ids already in place.
                                d.ADMOB_FETCH_IDS = true;

                            }

                            // Appended only after every read for this entry has succeeded, so a
                            // half-read entry is never added to the list.
                            xnsvideo_data.add(data);
                        }
                        // Called once after the whole loop, not once per entry.
                        if (startAdListener != null) {
                            startAdListener.onAdsLoaded();
                        }

                    } else if (startAdListener != null) {
                        startAdListener.onAdsFailed();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (startAdListener != null) {
                        startAdListener.onAdsFailed();
                    }
                }


            }

        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        i.n.a.k(this);
    }

    /**
     * Each overridden handler in fetchAdData calls at most one of these methods, and only when a
     * listener is set.
     */
    public interface StartAdListener {
        void onAdsLoaded();

        void onAdsFailed();
    }

    /**
     * The listener is stored before the fetch starts so the reply can reach it. Calling this again
     * starts another fetch, and any earlier fetch still pending reports to whichever listener is
     * set when its reply arrives.
     */
    public void setStartAdListener(StartAdListener startAdListener) {
        this.startAdListener = startAdListener;
        arrAdDataStart.clear();
        fetchAdData();
    }

    /**
     * Only delegates to super; this class keeps no state that depends on the configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Creates the channel here because Application.onCreate runs before any activity or service is
     * created, so the channel exists before a download notification can be posted.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        createNotificationChannel();
    }

    /**
     * Only delegates to super. The static lists are not trimmed on low memory and keep their
     * entries.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }


}
