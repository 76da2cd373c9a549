// Stand-in (stubs/) for AndroidX OneTimeWorkRequest: a request to run a worker once.
package androidx.work;

public final class OneTimeWorkRequest extends WorkRequest {
    private OneTimeWorkRequest(Class<? extends ListenableWorker> workerClass) {
        super(workerClass);
    }

    public static OneTimeWorkRequest from(Class<? extends ListenableWorker> workerClass) {
        return new OneTimeWorkRequest(workerClass);
    }
}
