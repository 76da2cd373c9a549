// Stand-in (stubs/) for AndroidX ListenableWorker: a unit of background work and its Result.
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    private final Context appContext;

    public ListenableWorker(Context context, WorkerParameters params) {
        this.appContext = context.getApplicationContext();
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public static class Result {
        private Result() {
        }

        public static Result success() {
            return new Result();
        }
    }
}
