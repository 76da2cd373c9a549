// Stand-in (stubs/) for AndroidX WorkerParameters: the (empty) parameters a worker is built with.
package androidx.work;

public final class WorkerParameters {
    /**
     * Holds nothing, while WorkerParameters carries the id, input data and tags.
     */
    WorkerParameters() {
    }
}
