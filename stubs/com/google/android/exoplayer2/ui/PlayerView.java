// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served), a renderer that decodes nothing:
// the view a player shows in; it draws black, holds the views nested in it in the layout and, like the
// real controller, lets the views with ids exo_play / exo_pause on its screen start and pause the player.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private Player player;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) setBackgroundColor(Color.BLACK);
    }

    public void setPlayer(Player player) {
        this.player = player;
        bind("exo_play", true);
        bind("exo_pause", false);
    }

    public Player getPlayer() {
        return player;
    }

    private void bind(String idName, boolean playWhenReady) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        // Searches the whole window at setPlayer only; ExoPlayer's controller uses its own
        // layout's views.
        View button = id == 0 ? null : getRootView().findViewById(id);
        if (button != null) button.setOnClickListener(v -> {
            if (player != null) player.setPlayWhenReady(playWhenReady);
        });
    }
}
