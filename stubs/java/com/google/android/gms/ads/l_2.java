// Plain stand-in for the AdMob interstitial (shrunk name l_2); the ad service is not rebuilt.
// c(request) loads asynchronously, with the result posted to the main looper: P() when the ad unit
// id is not empty, E(code) when it is. i() draws nothing and closes the ad at once: B().
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class l_2 {
    private static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId = "";
    private c listener = new c();

    public l_2(Context context) {
    }

    public void f(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void c(e request) {
        mainHandler.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.E(ERROR_CODE_INVALID_REQUEST);
            } else {
                listener.P();
            }
        });
    }

    public void d(c listener) {
        this.listener = listener;
    }

    public void i() {
        mainHandler.post(() -> listener.B());
    }
}
