// Stand-in (stubs/) for Storage's upload task: writes the bytes to the reference's file.
package b.e.d.f0;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class g0 {
    private final b0 ref;
    private final byte[] bytes;
    private final TaskCompletionSource<b0> done = new TaskCompletionSource<>();
    private int state = 1; // 1 not started, 2 queued
    public final c0<OnSuccessListener> e = new c0<>(done.getTask(), true);
    public final c0<OnFailureListener> d = new c0<>(done.getTask(), false);

    public g0(b0 ref, Object metadata, byte[] bytes) {
        this.ref = ref;
        this.bytes = bytes;
    }

    // tryChangeState: only not-started -> queued is taken.
    public synchronized boolean C(int next, boolean userInitiated) {
        if (state != 1 || next != 2) return false;
        state = next;
        return true;
    }

    // Schedules the write; success listeners get the uploaded reference.
    public void F() {
        e0.c.execute(() -> {
            try {
                File target = ref.file();
                File temp = new File(target.getPath() + ".part");
                target.getParentFile().mkdirs();
                Files.write(temp.toPath(), bytes);
                if (!temp.renameTo(target)) throw new IOException("Could not store " + target);
            } catch (IOException x) {
                done.setException(x);
                return;
            }
            done.setResult(ref);
        });
    }
}
