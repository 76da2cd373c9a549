// Stand-in (stubs/) for the media player's playback error.
package com.google.android.exoplayer2;

/**
 * There is no type field here, unlike ExoPlayer's, which records its error type.
 */
public class ExoPlaybackException extends Exception {
}
