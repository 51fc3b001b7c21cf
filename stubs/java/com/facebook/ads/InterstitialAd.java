// Plain stand-in for the Facebook Audience Network interstitial; the ad service is not rebuilt.
// loadAd() loads asynchronously, with the result posted to the main looper: onAdLoaded when the
// placement id is not empty, onError when it is. show() may come from any thread; it draws nothing
// and closes the ad at once: onInterstitialDisplayed, then onInterstitialDismissed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private static final int NO_FILL = 1001;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        mainHandler.post(() -> {
            if (listener == null) {
                return;
            }
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(this, new AdError(NO_FILL, "No placement id"));
            } else {
                listener.onAdLoaded(this);
            }
        });
    }

    /**
     * Returns nothing here; the Audience Network show() returns a boolean telling whether the ad
     * was shown.
     */
    public void show() {
        mainHandler.post(() -> {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        });
    }
}
