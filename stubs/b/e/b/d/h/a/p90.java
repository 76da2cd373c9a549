// Stand-in (stubs/) for the ads SDK's main-thread handler.
package b.e.b.d.h.a;

import android.os.Handler;
import android.os.Looper;

public class p90 {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
