// Stand-in for the multidex install (shrunk name i.n.a). With minSdk 21 the runtime loads every
// dex file itself, so there is nothing to do.
package i.n;

import android.content.Context;

public class a {
    public static void k(Context context) {
    }
}
