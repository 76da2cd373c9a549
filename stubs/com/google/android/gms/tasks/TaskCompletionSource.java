// Stand-in (stubs/) for Play services' TaskCompletionSource: completes its task.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.finish(result, null);
    }

    public void setException(Exception exception) {
        // A null exception is accepted here and leaves the task successful with a null result,
        // whereas Play services rejects it with a NullPointerException.
        task.finish(null, exception);
    }
}
