// Stand-in (stubs/) for the media player's MediaItem: fromUri builds one whose mediaId is the uri.
package com.google.android.exoplayer2;

public class MediaItem {
    public final String mediaId;

    private MediaItem(String uri) { this.mediaId = uri; }

    public static MediaItem fromUri(String uri) { return new MediaItem(uri); }
}
