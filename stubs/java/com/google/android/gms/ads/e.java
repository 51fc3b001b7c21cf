// Plain stand-in for the AdMob ad request (shrunk name e), built by new e.a().d(); it carries nothing.
package com.google.android.gms.ads;

public class e {
    public static class a {
        public e d() {
            return new e();
        }
    }
}
