// Stand-in (stubs/) for AndroidX WorkManager: runs each enqueued worker once on a background thread.
package androidx.work;

import android.content.Context;
import android.util.Log;

public final class WorkManager {
    private final Context context;

    private WorkManager(Context context) {
        this.context = context;
    }

    public static WorkManager getInstance(Context context) {
        return new WorkManager(context.getApplicationContext());
    }

    public void enqueue(WorkRequest request) {
        // Runs the work at once on a new thread and keeps nothing, while WorkManager persists
        // requests and applies constraints and retries.
        new Thread(() -> {
            try {
                ListenableWorker w = request.workerClass.getConstructor(Context.class, WorkerParameters.class)
                        .newInstance(context, new WorkerParameters());
                // Like WorkManager's WorkerWrapper, log the outcome (a null result counts as failure).
                ListenableWorker.Result result = ((Worker) w).doWork();
                Log.i("WM-WorkerWrapper", "Worker result " + (result != null ? "SUCCESS" : "FAILURE")
                        + " for " + request.workerClass.getName());
            } catch (Exception e) {
                Log.e("WorkManager", "work failed: " + request.workerClass.getName(), e);
            }
        }, "work").start();
    }
}
