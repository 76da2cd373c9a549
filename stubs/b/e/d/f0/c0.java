// Stand-in (stubs/) for Storage's task listener list: success or failure listeners of an upload.
package b.e.d.f0;

import android.app.Activity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class c0<L> {
    private final Task<?> task;
    private final boolean success;

    c0(Task<?> task, boolean success) {
        this.task = task;
        this.success = success;
    }

    // Fires even when added after completion; main thread when executor is null.
    public void a(Activity activity, Executor executor, L listener) {
        if (success) task.addOnSuccessListener(executor, (OnSuccessListener) listener);
        else task.addOnFailureListener(executor, (OnFailureListener) listener);
    }
}
