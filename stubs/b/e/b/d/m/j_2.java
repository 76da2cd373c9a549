// Stand-in (stubs/) for Play services' TaskExecutors: the main-thread executor.
package b.e.b.d.m;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class j_2 {
    public static final Executor a = r -> new Handler(Looper.getMainLooper()).post(r);
}
