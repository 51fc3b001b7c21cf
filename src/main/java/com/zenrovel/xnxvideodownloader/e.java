/*
 * A plain holder for one ad-configuration record: public fields, almost all strings, plus the
 * boolean check_localad, each with a one-letter setter that only assigns. Records like this are
 * appended in order to a static list, and the tests show the splash and the Application copying
 * some values from the first record into the static fields of d. Nothing here checks a value, so
 * null, empty or unexpected text is stored exactly as given. The fields carry no defaults beyond
 * Java's null and false.
 */
package com.zenrovel.xnxvideodownloader;

/**
 * One ad config record. Each field is named after the JSON key that fills it; admob_appid,
 * fb_starttwoshowinginter, fb_nextbtninter and nextbtnmode come from no key and are set only for
 * the placeholder record that a failed config fetch adds.
 */
public class e {
    /**
     * True on the placeholder record that a failed fetch appends. The tests assert it together
     * with empty strings in splashmode and admob_interid.
     */
    public boolean check_localad;
    public String admob_appid;
    public String admob_bannerid;
    /**
     * The first record's value is copied to d.ADMOB_INTER_AD, and later records keep theirs only
     * in the list. An empty value makes the splash's AdMob flow fall through to the start screen
     * with its overlay hidden.
     */
    public String admob_interid;
    public String admob_nativeid;
    public String check_gamezop_btn;
    public String fb_exitnativead;
    public String fb_exityesinter;
    /**
     * Read by the splash's fb and appnext modes. When it is empty, the tests see either mode skip
     * its ad and open the start screen.
     */
    public String fb_splash_inter;
    public String fb_starttwoshowinginter;
    public String fb_taptostarttwointer;
    public String fb_tatostartinter;
    public String gamezop_url;
    /**
     * Like every mode field, this is raw text with no check against known values, so whatever the
     * server sends, including an empty string, is kept as is.
     */
    public String downloadbtnmode;
    public String downloadnativeadmode;
    public String exitnativeadmode;
    public String exityesmode;
    public String fb_downloadactnativead;
    public String fb_downloadbtninter;
    public String fb_gallerybannerad;
    public String fb_homeactnativead;
    public String fb_howtousebannerad;
    public String fb_howtousenativead;
    public String fb_nextbtninter;
    public String fb_sixbtneveninter;
    public String fb_sixbtnoddinter;
    public String fb_sixbtnshowinginter;
    public String fb_startonebannerad;
    public String fb_startonenativead;
    public String fb_starttwobannerad;
    public String fb_starttwonativead;
    public String fb_taptostartbackinter;
    public String fb_watermarkbtninter;
    public String fb_whastappactnativead;
    public String gallerybanneradmode;
    public String homeactnativeadmode;
    public String howtousebanneradmode;
    public String howtousenativeadmode;
    /**
     * In the Application's start-ad fetch, a record that lacks this key counts as a failure:
     * onAdsFailed fires and no record is kept, as its test shows.
     */
    public String moreapps;
    public String nextbtnmode;
    /**
     * Copied from the first record to d.PRIVACY_POLICY when the Application's fetch succeeds.
     */
    public String privacypolicy;
    public String sixbtnevenmode;
    public String sixbtnoddmode;
    public String sixbtnshowingmode;
    /**
     * Chooses the splash flow. "off" goes straight to the start screen. "fb" shows an "Ad
     * Loading..." dialog. "appnext" shows the showingAd overlay. The shipped record's value runs
     * the AdMob flow with the admob_showing overlay. "banner" starts none of these, so only the
     * splash's timer moves on.
     */
    public String splashmode;
    /**
     * The first record's value is copied to d.STARTAPPAD.
     */
    public String startappid;
    public String startappmode;
    public String startonebannermode;
    public String startonenativemode;
    public String starttwobannermode;
    public String starttwonativemode;
    public String taptostartbackmode;
    public String taptostarttwomode;
    public String tatostartmode;
    public String watermarkbtnmode;
    public String whastappnativeadmode;

    /**
     * Every setter below works the same way: a later call replaces the earlier value, and nothing
     * is validated or trimmed.
     */
    public void f(boolean check_localad) {
        this.check_localad = check_localad;
    }

    /**
     * This field has no JSON key of its own, so only a caller that builds a record by hand gives
     * it a value.
     */
    public void a(String admob_appid) {
        this.admob_appid = admob_appid;
    }

    public void b(String admob_bannerid) {
        this.admob_bannerid = admob_bannerid;
    }

    public void c(String admob_interid) {
        this.admob_interid = admob_interid;
    }

    public void d(String admob_nativeid) {
        this.admob_nativeid = admob_nativeid;
    }

    public void e(String check_gamezop_btn) {
        this.check_gamezop_btn = check_gamezop_btn;
    }

    public void g(String fb_exitnativead) {
        this.fb_exitnativead = fb_exitnativead;
    }

    public void h(String fb_exityesinter) {
        this.fb_exityesinter = fb_exityesinter;
    }

    public void i(String fb_splash_inter) {
        this.fb_splash_inter = fb_splash_inter;
    }

    public void j(String fb_starttwoshowinginter) {
        this.fb_starttwoshowinginter = fb_starttwoshowinginter;
    }

    public void k(String fb_taptostarttwointer) {
        this.fb_taptostarttwointer = fb_taptostarttwointer;
    }

    public void l(String fb_tatostartinter) {
        this.fb_tatostartinter = fb_tatostartinter;
    }

    public void m(String gamezop_url) {
        this.gamezop_url = gamezop_url;
    }

    public void n(String downloadbtnmode) {
        this.downloadbtnmode = downloadbtnmode;
    }

    public void o(String downloadnativeadmode) {
        this.downloadnativeadmode = downloadnativeadmode;
    }

    public void p(String exitnativeadmode) {
        this.exitnativeadmode = exitnativeadmode;
    }

    public void q(String exityesmode) {
        this.exityesmode = exityesmode;
    }

    public void r(String fb_downloadactnativead) {
        this.fb_downloadactnativead = fb_downloadactnativead;
    }

    public void s(String fb_downloadbtninter) {
        this.fb_downloadbtninter = fb_downloadbtninter;
    }

    public void t(String fb_gallerybannerad) {
        this.fb_gallerybannerad = fb_gallerybannerad;
    }

    public void u(String fb_homeactnativead) {
        this.fb_homeactnativead = fb_homeactnativead;
    }

    public void v(String fb_howtousebannerad) {
        this.fb_howtousebannerad = fb_howtousebannerad;
    }

    public void w(String fb_howtousenativead) {
        this.fb_howtousenativead = fb_howtousenativead;
    }

    public void x(String fb_nextbtninter) {
        this.fb_nextbtninter = fb_nextbtninter;
    }

    public void y(String fb_sixbtneveninter) {
        this.fb_sixbtneveninter = fb_sixbtneveninter;
    }

    public void z(String fb_sixbtnoddinter) {
        this.fb_sixbtnoddinter = fb_sixbtnoddinter;
    }

    public void A(String fb_sixbtnshowinginter) {
        this.fb_sixbtnshowinginter = fb_sixbtnshowinginter;
    }

    public void B(String fb_startonebannerad) {
        this.fb_startonebannerad = fb_startonebannerad;
    }

    public void C(String fb_startonenativead) {
        this.fb_startonenativead = fb_startonenativead;
    }

    public void D(String fb_starttwobannerad) {
        this.fb_starttwobannerad = fb_starttwobannerad;
    }

    public void E(String fb_starttwonativead) {
        this.fb_starttwonativead = fb_starttwonativead;
    }

    public void F(String fb_taptostartbackinter) {
        this.fb_taptostartbackinter = fb_taptostartbackinter;
    }

    public void G(String fb_watermarkbtninter) {
        this.fb_watermarkbtninter = fb_watermarkbtninter;
    }

    public void H(String fb_whastappactnativead) {
        this.fb_whastappactnativead = fb_whastappactnativead;
    }

    public void I(String gallerybanneradmode) {
        this.gallerybanneradmode = gallerybanneradmode;
    }

    public void J(String homeactnativeadmode) {
        this.homeactnativeadmode = homeactnativeadmode;
    }

    public void K(String howtousebanneradmode) {
        this.howtousebanneradmode = howtousebanneradmode;
    }

    public void L(String howtousenativeadmode) {
        this.howtousenativeadmode = howtousenativeadmode;
    }

    public void M(String moreapps) {
        this.moreapps = moreapps;
    }

    public void N(String nextbtnmode) {
        this.nextbtnmode = nextbtnmode;
    }

    public void O(String privacypolicy) {
        this.privacypolicy = privacypolicy;
    }

    public void P(String sixbtnevenmode) {
        this.sixbtnevenmode = sixbtnevenmode;
    }

    public void Q(String sixbtnoddmode) {
        this.sixbtnoddmode = sixbtnoddmode;
    }

    public void R(String sixbtnshowingmode) {
        this.sixbtnshowingmode = sixbtnshowingmode;
    }

    public void S(String splashmode) {
        this.splashmode = splashmode;
    }

    public void T(String startappid) {
        this.startappid = startappid;
    }

    public void U(String startappmode) {
        this.startappmode = startappmode;
    }

    public void V(String startonebannermode) {
        this.startonebannermode = startonebannermode;
    }

    public void W(String startonenativemode) {
        this.startonenativemode = startonenativemode;
    }

    public void X(String starttwobannermode) {
        this.starttwobannermode = starttwobannermode;
    }

    public void Y(String starttwonativemode) {
        this.starttwonativemode = starttwonativemode;
    }

    public void Z(String taptostartbackmode) {
        this.taptostartbackmode = taptostartbackmode;
    }

    public void a0(String taptostarttwomode) {
        this.taptostarttwomode = taptostarttwomode;
    }

    public void b0(String tatostartmode) {
        this.tatostartmode = tatostartmode;
    }

    public void c0(String watermarkbtnmode) {
        this.watermarkbtnmode = watermarkbtnmode;
    }

    public void d0(String whastappnativeadmode) {
        this.whastappnativeadmode = whastappnativeadmode;
    }
}
