// Stand-in (stubs/) for Play services' Task: thread-safe completion, listeners run on their executors.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<TResult> {
    private final Object lock = new Object();
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean done;
    private TResult result;
    private Exception error;

    Task() { }

    void finish(TResult value, Exception exception) {
        List<Runnable> ready;
        synchronized (lock) {
            if (done) throw new IllegalStateException("Task is already complete");
            done = true;
            result = value;
            error = exception;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : ready) r.run();
    }

    // Runs action on executor (main thread when null) once the task is complete.
    private Task<TResult> when(Executor executor, Runnable action) {
        Executor ex = executor == null ? TaskExecutors.MAIN_THREAD : executor;
        Runnable go = () -> ex.execute(action);
        synchronized (lock) {
            if (!done) {
                waiting.add(go);
                return this;
            }
        }
        go.run();
        return this;
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return done && error == null;
        }
    }

    public TResult getResult() {
        synchronized (lock) {
            if (!done) throw new IllegalStateException("Task is not yet complete");
            // A failed task throws a plain RuntimeException around its error here, where Play
            // services throws RuntimeExecutionException.
            if (error != null) throw new RuntimeException(error);
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return error;
        }
    }

    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        return when(executor, () -> listener.onComplete(this));
    }

    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        return when(executor, () -> {
            if (isSuccessful()) listener.onSuccess(result);
        });
    }

    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return when(executor, () -> {
            Exception x = getException();
            if (x != null) listener.onFailure(x);
        });
    }

    // The returned task follows the task the continuation gives.
    public <R> Task<R> continueWithTask(Executor executor, Continuation<TResult, Task<R>> continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        addOnCompleteListener(executor, t -> {
            try {
                continuation.then(t).addOnCompleteListener(Runnable::run, o -> {
                    if (o.isSuccessful()) next.setResult(o.getResult());
                    else next.setException(o.getException());
                });
            } catch (Exception x) {
                // An error from getResult inside the continuation arrives still wrapped in its
                // RuntimeException, whereas Play services unwraps RuntimeExecutionException and
                // fails the next task with the cause.
                next.setException(x);
            }
        });
        return next.getTask();
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(null, listener);
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(null, listener);
    }

    // Activity-scoped: dropped once the activity stops, as in the real service.
    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        boolean[] stopped = {false};
        Application.ActivityLifecycleCallbacks scope = new Application.ActivityLifecycleCallbacks() {
            public void onActivityStopped(Activity a) {
                stopped[0] = true;
                a.unregisterActivityLifecycleCallbacks(this);
            }
            public void onActivityCreated(Activity a, Bundle b) { }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        };
        activity.registerActivityLifecycleCallbacks(scope);
        return when(TaskExecutors.MAIN_THREAD, () -> {
            activity.unregisterActivityLifecycleCallbacks(scope);
            if (!stopped[0]) listener.onComplete(this);
        });
    }
}
