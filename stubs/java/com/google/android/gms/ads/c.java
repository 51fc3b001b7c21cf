// Plain stand-in for the AdMob ad listener (shrunk name c): each callback an empty default.
// P() loaded, E(code) failed to load, B() closed.
package com.google.android.gms.ads;

public class c {
    public void S() {
    }

    public void K() {
    }

    public void P() {
    }

    public void E(int errorCode) {
    }

    public void B() {
    }
}
