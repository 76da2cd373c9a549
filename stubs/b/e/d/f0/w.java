// Stand-in (stubs/) for Storage's list task: lists a folder's sub-folders and files into the source.
package b.e.d.f0;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class w implements Runnable {
    private final b0 ref;
    private final TaskCompletionSource<v> source;

    // The whole folder is one page, so maxResults and pageToken are not used.
    public w(b0 ref, Integer maxResults, String pageToken, TaskCompletionSource<v> source) {
        this.ref = ref;
        this.source = source;
    }

    @Override
    public void run() {
        List<b0> prefixes = new ArrayList<>();
        List<b0> items = new ArrayList<>();
        File[] files = ref.file().listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                if (f.isDirectory()) prefixes.add(ref.d(f.getName()));
                else if (!f.getName().endsWith(".part")) items.add(ref.d(f.getName()));
            }
        }
        source.setResult(new v(prefixes, items));
    }
}
