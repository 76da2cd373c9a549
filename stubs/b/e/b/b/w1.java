// Stand-in (stubs/) for the media player (SimpleExoPlayer): a playlist with play state; nothing is decoded.
package b.e.b.b;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class w1 implements k1 {
    private static final int IDLE = 1, READY = 3, ENDED = 4, REASON_PLAYLIST_CHANGED = 3;
    private final Handler main;
    private final List<a1> items = new ArrayList<>();
    private final List<k1.c> listeners = new ArrayList<>();
    private a1 current;
    private int state = IDLE;
    private boolean playWhenReady, released;

    public w1(b_2 builder) { main = new Handler(builder.context.getMainLooper()); }

    public static class b_2 {
        public boolean q;
        private final Context context;

        public b_2(Context context) { this.context = context; }
    }

    public void C(k1.c listener) { listeners.add(listener); }

    public void T(int index, List<a1> newItems) {
        items.addAll(Math.max(0, Math.min(index, items.size())), newItems);
        if (state != IDLE) prepared();
    }

    public void e() {
        if (!released) prepared();
    }

    public void g(boolean playWhenReady) { this.playWhenReady = playWhenReady; }

    public boolean s() { return !released && state == READY && playWhenReady && !items.isEmpty(); }

    public void d0(boolean reset) {
        if (reset) {
            items.clear();
            current = null;
        }
        setState(IDLE);
    }

    public void Y() {
        released = true;
        state = IDLE;
        listeners.clear();
    }

    // Ready with items (the first one becomes current), ended without.
    private void prepared() {
        setState(items.isEmpty() ? ENDED : READY);
        if (current == null && !items.isEmpty()) {
            final a1 item = current = items.get(0);
            tell(l -> l.w(item, REASON_PLAYLIST_CHANGED));
        }
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        tell(l -> l.L(newState));
    }

    private interface Event {
        void to(k1.c listener);
    }

    // Listeners hear events on the main thread, in order, unless the player was released.
    private void tell(Event event) {
        main.post(() -> {
            if (released) return;
            for (k1.c l : new ArrayList<>(listeners)) event.to(l);
        });
    }
}
