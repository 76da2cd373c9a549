// Stand-in (stubs/) for the media player's StyledPlayerView: a view bound to a player; a tap toggles play/pause.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import b.e.b.b.k1;

public class StyledPlayerView extends FrameLayout {
    private k1 player;

    public StyledPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (player != null) player.g(!player.s());
        });
    }

    public void setPlayer(k1 player) { this.player = player; }
}
