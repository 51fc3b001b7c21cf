// Stand-in for AppCompat's activity base (shrunk name androidx.appcompat.app.c): a plain Activity.
// The served AppCompat's resources don't link against Debian's framework-res.
package androidx.appcompat.app;

import android.app.Activity;

public class c extends Activity {
}
