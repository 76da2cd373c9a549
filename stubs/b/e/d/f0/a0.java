// Stand-in (stubs/) for Storage's listAll continuation: collects a listed page into one list result.
package b.e.d.f0;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;
import java.util.concurrent.Executor;

public class a0 implements Continuation<v, Task<Void>> {
    private final List<b0> prefixes;
    private final List<b0> items;
    private final TaskCompletionSource<v> result;

    // One page holds the whole folder, so no further page is requested (ref, executor unused).
    public a0(b0 ref, List<b0> prefixes, List<b0> items, Executor executor, TaskCompletionSource<v> result) {
        this.prefixes = prefixes;
        this.items = items;
        this.result = result;
    }

    @Override
    public Task<Void> then(Task<v> page) {
        if (page.isSuccessful()) {
            prefixes.addAll(page.getResult().a);
            items.addAll(page.getResult().b);
            result.setResult(new v(prefixes, items));
        } else {
            result.setException(page.getException());
        }
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        done.setResult(null);
        return done.getTask();
    }
}
