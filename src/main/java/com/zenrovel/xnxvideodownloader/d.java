package com.zenrovel.xnxvideodownloader;

/**
 * Ad ids shared process-wide, filled from the first record of a config fetch.
 */
public class d {
    /**
     * Only record 0 reaches these fields; ids from later records never do.
     */
    public static String ADMOB_INTER_AD;
    public static String ADMOB_BANNER_AD;
    public static String ADMOB_NATIVE_AD;
    public static String MOREAPPS;
    public static String STARTAPPAD;
    public static String PRIVACY_POLICY;
    /**
     * Becomes true once a start-ads fetch succeeds.
     */
    public static boolean ADMOB_FETCH_IDS;

    // Nothing sets this, and the splash's AdMob flow runs only while it is true.
    public static boolean isActive_adMob = true;
}
