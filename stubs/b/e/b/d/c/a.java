// Stand-in (stubs/) for the ads SDK's log helpers.
package b.e.b.d.c;

import android.util.Log;

public final class a {
    public static void G2(String message) {
        Log.i("Ads", message);
    }

    public static void O2(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
