package com.zenrovel.xnxvideodownloader;

import android.os.Bundle;
import android.util.Log;

/**
 * The start screen that every splash path opens. It asks the Application for the start ads and
 * logs which callback came.
 */
public class VDODWN_Start_Activity extends androidx.appcompat.app.c
        implements Snaptube_MyApplication.StartAdListener {

    /**
     * Each setStartAdListener call starts a fresh start-ads fetch, so every creation of this
     * screen fetches again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((Snaptube_MyApplication) getApplication()).setStartAdListener(this);
    }

    @Override
    public void onAdsLoaded() {
        // LaunchApp and StartActivityTest poll for this tag and message, so keep both unchanged.
        Log.i("StartAds : ", "onAdsLoaded");
    }

    @Override
    public void onAdsFailed() {
        Log.i("StartAds : ", "onAdsFailed");
    }
}
