// Plain stand-in for the Appnext OnAdError callback.
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String errorMessage);
}
