// Stand-in for the core library's permission request helper (shrunk name androidx.core.app.a):
// j hands the request to the platform's Activity.requestPermissions.
package androidx.core.app;

import android.app.Activity;

public class a {
    public static void j(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
