// Plain stand-in for the Appnext OnAdClicked callback.
package com.appnext.core.callbacks;

public interface OnAdClicked {
    void adClicked();
}
