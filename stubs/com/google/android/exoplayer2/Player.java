// Stand-in (stubs/) for the media player's Player interface and its event listener.
package com.google.android.exoplayer2;

public interface Player {
    void setPlayWhenReady(boolean playWhenReady);

    boolean isPlaying();

    interface EventListener {
        // An item became the current one.
        default void onMediaItemTransition(MediaItem mediaItem, int reason) { }

        // The playback state changed (1 idle, 3 ready, 4 ended).
        default void onPlaybackStateChanged(int state) { }

        default void onPlayerError(ExoPlaybackException error) { }
    }
}
