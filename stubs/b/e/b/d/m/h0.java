// Stand-in (stubs/) for Play services' concrete task: thread-safe completion, listeners on their executors.
package b.e.b.d.m;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.tasks.OnCompleteListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class h0<T> extends h_2<T> {
    private final Object lock = new Object();
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean done;
    private T result;
    private Exception error;

    void finish(T value, Exception exception) {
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
    private h0<T> when(Executor executor, Runnable action) {
        Executor ex = executor == null ? j_2.a : executor;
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

    @Override
    public boolean p() {
        synchronized (lock) {
            return done && error == null;
        }
    }

    @Override
    public T l() {
        synchronized (lock) {
            if (!done) throw new IllegalStateException("Task is not yet complete");
            if (error != null) throw new RuntimeException(error);
            return result;
        }
    }

    @Override
    public Exception k() {
        synchronized (lock) {
            return error;
        }
    }

    @Override
    public h0<T> c(Executor executor, d_2<T> listener) {
        return when(executor, () -> listener.a(this));
    }

    public h0<T> g(Executor executor, f_2 listener) {
        return when(executor, () -> {
            if (p()) listener.b(result);
        });
    }

    public h0<T> e(Executor executor, e_2 listener) {
        return when(executor, () -> {
            Exception x = k();
            if (x != null) listener.d(x);
        });
    }

    // continueWithTask: the returned task follows the task the continuation gives.
    public <R> h0<R> j(Executor executor, a<T, R> continuation) {
        i_2<R> next = new i_2<>();
        c(executor, t -> {
            try {
                continuation.a(t).c(Runnable::run, o -> {
                    if (o.p()) next.b(o.l());
                    else next.a(o.k());
                });
            } catch (Exception x) {
                next.a(x);
            }
        });
        return next.a_4;
    }

    @Override
    public boolean isSuccessful() {
        return p();
    }

    @Override
    public Exception getException() {
        return k();
    }

    @Override
    public h0<T> addOnSuccessListener(f_2 listener) {
        return g(null, listener);
    }

    @Override
    public h0<T> addOnFailureListener(e_2 listener) {
        return e(null, listener);
    }

    // Activity-scoped: dropped once the activity stops, as in the real service.
    @Override
    public h0<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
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
        return when(j_2.a, () -> {
            activity.unregisterActivityLifecycleCallbacks(scope);
            if (!stopped[0]) listener.onComplete(this);
        });
    }
}
