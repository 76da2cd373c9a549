// Stand-in (stubs/) for Play services' Task (obfuscated): state and completion listeners.
package b.e.b.d.m;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public abstract class h_2<T> extends Task<T> {
    public abstract boolean p();

    public abstract T l();

    public abstract Exception k();

    public abstract h_2<T> c(Executor executor, d_2<T> listener);
}
