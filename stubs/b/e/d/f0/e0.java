// Stand-in (stubs/) for Storage's task scheduler: the pool storage work runs on.
package b.e.d.f0;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class e0 {
    public static final ThreadPoolExecutor c = new ThreadPoolExecutor(3, 3, 5, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), r -> {
                Thread t = new Thread(r, "storage");
                t.setDaemon(true);
                return t;
            });

    static {
        c.allowCoreThreadTimeOut(true);
    }
}
