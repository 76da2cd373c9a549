// Stand-in (stubs/) for Crashlytics: records exceptions to the log with their stack trace.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable t) {
        Log.e("Crashlytics", "Recorded exception", t);
    }
}
