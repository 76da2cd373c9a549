// Stand-in (stubs/) for the media player's Player interface and its event listener (k1.c).
package b.e.b.b;

import com.google.android.exoplayer2.ExoPlaybackException;

public interface k1 {
    void g(boolean playWhenReady);

    boolean s();

    interface c {
        // An item became the current one.
        default void w(a1 mediaItem, int reason) { }

        // The playback state changed (1 idle, 3 ready, 4 ended).
        default void L(int state) { }

        default void s(ExoPlaybackException error) { }
    }
}
