// Stand-in for the core library's permission check (shrunk name i.h.e.a): the platform's answer
// for this process.
package i.h.e;

import android.content.Context;
import android.os.Process;

public class a {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
