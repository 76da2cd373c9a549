// Stand-in (stubs/) for Play services' common helpers: argument check and log lines.
package b.e.b.d.c;

import android.util.Log;

public final class a {
    public static void b(boolean ok, String message) {
        if (!ok) throw new IllegalArgumentException(message);
    }

    public static void G2(String message) {
        Log.i("Ads", message);
    }

    public static void O2(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
