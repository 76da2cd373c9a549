// Stand-in (stubs/) for Firebase Storage: objects kept as files under a temp folder made once per process.
package b.e.d.f0;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class s {
    private static s instance;
    private final b0 root;

    private s(b0 root) {
        this.root = root;
    }

    public static synchronized s c() {
        if (instance == null) {
            try {
                File dir = Files.createTempDirectory("storage").toFile();
                // The folder and all stored objects are deleted when the process exits; Firebase
                // Storage keeps objects until they are deleted.
                Runtime.getRuntime().addShutdownHook(new Thread(() -> delete(dir)));
                instance = new s(new b0(dir, ""));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    private static void delete(File f) {
        File[] inside = f.listFiles();
        if (inside != null) for (File x : inside) delete(x);
        f.delete();
    }

    public b0 e() {
        return root;
    }
}
