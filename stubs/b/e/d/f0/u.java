// Stand-in (stubs/) for Storage's download-url task: gives a stored object's file Uri.
package b.e.d.f0;

import android.net.Uri;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;

public class u implements Runnable {
    private final b0 ref;
    private final TaskCompletionSource<Uri> source;

    public u(b0 ref, TaskCompletionSource<Uri> source) {
        this.ref = ref;
        this.source = source;
    }

    @Override
    public void run() {
        File f = ref.file();
        // A missing object fails with FileNotFoundException here, unlike Storage, which fails with
        // a StorageException.
        if (f.isFile()) source.setResult(Uri.fromFile(f));
        else source.setException(new FileNotFoundException("Object does not exist at location: " + f));
    }
}
