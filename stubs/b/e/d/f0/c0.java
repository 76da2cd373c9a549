// Stand-in (stubs/) for Storage's task listener list: success or failure listeners of an upload.
package b.e.d.f0;

import android.app.Activity;

import b.e.b.d.m.e_2;
import b.e.b.d.m.f_2;
import b.e.b.d.m.h0;

import java.util.concurrent.Executor;

public final class c0<L> {
    private final h0<?> task;
    private final boolean success;

    c0(h0<?> task, boolean success) {
        this.task = task;
        this.success = success;
    }

    // Fires even when added after completion; main thread when executor is null.
    public void a(Activity activity, Executor executor, L listener) {
        if (success) task.g(executor, (f_2) listener);
        else task.e(executor, (e_2) listener);
    }
}
