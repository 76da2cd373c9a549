// Stand-in (stubs/) for AndroidX WorkRequest: names the worker class to run.
package androidx.work;

public abstract class WorkRequest {
    final Class<? extends ListenableWorker> workerClass;

    WorkRequest(Class<? extends ListenableWorker> workerClass) {
        this.workerClass = workerClass;
    }
}
