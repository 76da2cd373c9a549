// Stand-in (stubs/) for Material's SnackbarManager: shows one snackbar at a time and dismisses it after its duration.
package b.e.b.e.a0;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class p {
    private static final p INSTANCE = new p();
    public final Object b = new Object();
    public final Handler c = new Handler(Looper.getMainLooper());
    public c d;
    public c e;

    public static p b() {
        return INSTANCE;
    }

    // A snackbar as the manager sees it: a() shows it, b(event) dismisses it.
    public interface b_2 {
        void a();

        void b(int event);
    }

    public static class c {
        public int b;
        /**
         * The callback is held strongly, whereas Material's SnackbarManager keeps it in a
         * WeakReference and drops a record whose snackbar has been collected; so h() here always
         * calls a() on the promoted record.
         */
        private final b_2 callback;

        public c(int duration, b_2 callback) {
            this.b = duration;
            this.callback = callback;
        }
    }

    public boolean c(b_2 callback) {
        return d != null && d.callback == callback;
    }

    public boolean d(b_2 callback) {
        return e != null && e.callback == callback;
    }

    // Dismisses the record's snackbar after its duration (ms; -1 short, 0 long, -2 never).
    public void g(c record) {
        if (record.b == -2) return;
        int ms = record.b > 0 ? record.b : record.b == -1 ? 1500 : 2750;
        c.removeCallbacksAndMessages(record);
        c.postAtTime(() -> {
            synchronized (b) {
                if (d == record || e == record) a(record, 2);
            }
        }, record, SystemClock.uptimeMillis() + ms);
    }

    public boolean a(c record, int event) {
        if (record.callback == null) return false;
        c.removeCallbacksAndMessages(record);
        record.callback.b(event);
        return true;
    }

    public void h() {
        if (e == null) return;
        d = e;
        e = null;
        d.callback.a();
    }

    public void dismiss(b_2 callback, int event) {
        synchronized (b) {
            if (c(callback)) a(d, event);
            else if (d(callback)) a(e, event);
        }
    }

    public void onShown(b_2 callback) {
        synchronized (b) {
            if (c(callback)) g(d);
        }
    }

    public void onDismissed(b_2 callback) {
        synchronized (b) {
            if (c(callback)) {
                d = null;
                h();
            }
        }
    }
}
