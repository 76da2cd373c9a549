// Stand-in (stubs/) for the ads SDK's task that ends initialisation: marks it done and tells every waiting listener.
package b.e.b.d.h.a;

import java.util.ArrayList;
import java.util.List;

import b.e.b.d.a.v.c;

public class qo implements Runnable {
    private final to manager;
    private final c listener;

    public qo(to manager, c listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        List<c> waiting;
        synchronized (manager.c) {
            manager.e = false;
            manager.f = true;
            waiting = new ArrayList<>(manager.b_4);
            manager.b_4.clear();
        }
        if (!waiting.contains(listener)) waiting.add(listener);
        for (c l : waiting) l.a(manager.h);
    }
}
