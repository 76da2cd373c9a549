// Stand-in (stubs/) for the media player's StyledPlayerView: a view bound to a player; a tap toggles play/pause.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class StyledPlayerView extends FrameLayout {
    private Player player;

    public StyledPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The real StyledPlayerView shows or hides its controls on a tap instead.
        setOnClickListener(v -> {
            if (player != null) player.setPlayWhenReady(!player.isPlaying());
        });
    }

    public void setPlayer(Player player) { this.player = player; }
}
