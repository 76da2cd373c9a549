// Stand-in (stubs/) for the media player's assertions.
package com.google.android.exoplayer2.util;

public class Assertions {
    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
