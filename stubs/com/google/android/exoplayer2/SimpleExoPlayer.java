// Stand-in (stubs/) for the media player (SimpleExoPlayer): a playlist with play state; nothing is decoded.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {
    private static final int IDLE = 1, READY = 3, ENDED = 4, REASON_PLAYLIST_CHANGED = 3;
    private final Handler main;
    private final List<MediaItem> items = new ArrayList<>();
    private final List<Player.EventListener> listeners = new ArrayList<>();
    private MediaItem current;
    private int state = IDLE;
    private boolean playWhenReady, released;

    public SimpleExoPlayer(Builder builder) { main = new Handler(builder.context.getMainLooper()); }

    public static class Builder {
        public boolean buildCalled;
        private final Context context;

        public Builder(Context context) { this.context = context; }
    }

    public void addListener(Player.EventListener listener) { listeners.add(listener); }

    public void addMediaItems(int index, List<MediaItem> newItems) {
        items.addAll(Math.max(0, Math.min(index, items.size())), newItems);
        if (state != IDLE) prepared();
    }

    public void prepare() {
        if (!released) prepared();
    }

    /**
     * Changing play-when-ready tells listeners nothing here, whereas ExoPlayer reports it to them.
     */
    public void setPlayWhenReady(boolean playWhenReady) { this.playWhenReady = playWhenReady; }

    public boolean isPlaying() { return !released && state == READY && playWhenReady && !items.isEmpty(); }

    public void stop(boolean reset) {
        if (reset) {
            items.clear();
            current = null;
        }
        setState(IDLE);
    }

    public void release() {
        released = true;
        state = IDLE;
        listeners.clear();
    }

    // Ready with items (the first one becomes current), ended without.
    private void prepared() {
        // The state goes from IDLE straight to READY with no BUFFERING (2) in between, and an item
        // never ends by itself here, unlike ExoPlayer.
        setState(items.isEmpty() ? ENDED : READY);
        if (current == null && !items.isEmpty()) {
            final MediaItem item = current = items.get(0);
            tell(l -> l.onMediaItemTransition(item, REASON_PLAYLIST_CHANGED));
        }
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        tell(l -> l.onPlaybackStateChanged(newState));
    }

    private interface Event {
        void to(Player.EventListener listener);
    }

    // Listeners hear events on the main thread, in order, unless the player was released.
    private void tell(Event event) {
        main.post(() -> {
            if (released) return;
            for (Player.EventListener l : new ArrayList<>(listeners)) event.to(l);
        });
    }
}
