// Stand-in (stubs/) for Crashlytics: records exceptions to the log with their stack trace.
package b.e.d.p;

import android.util.Log;

public final class i_2 {
    private static final i_2 INSTANCE = new i_2();

    public static i_2 a() {
        return INSTANCE;
    }

    public void b(Throwable t) {
        Log.e("Crashlytics", "Recorded exception", t);
    }
}
