// Stand-in (stubs/) for Storage's reference: a '/'-separated path below the storage folder.
package b.e.d.f0;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class b0 {
    private final File root;
    private final String path;

    b0(File root, String path) {
        this.root = root;
        this.path = path;
    }

    // child: empty segments dropped, as the service normalises "a//b/" to "a/b".
    public b0 d(String child) {
        List<String> parts = new ArrayList<>();
        for (String part : (path + "/" + child).split("/")) {
            if (part.equals("..")) throw new IllegalArgumentException("Invalid path: " + child);
            if (!part.isEmpty()) parts.add(part);
        }
        return new b0(root, String.join("/", parts));
    }

    File file() {
        return path.isEmpty() ? root : new File(root, path);
    }
}
