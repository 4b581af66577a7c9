// Stand-in for ExoPlayer 2 (not served here): the video area: a dark frame holding the player; no picture is decoded, it shows the player's state and position.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

import java.util.Locale;

public class PlayerView extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Player player;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setWillNotDraw(false);
        paint.setColor(Color.LTGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(20 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
        invalidate();
    }

    /**
     * ExoPlayer's view renders video and controls; this stub only draws one line of play state,
     * position and speed, redrawn every 500 ms.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (player == null) return;
        long ms = player.getCurrentPosition();
        boolean playing = player.getPlayWhenReady() && player.getPlaybackState() == Player.STATE_READY;
        String text = String.format(Locale.ROOT, "%s %02d:%02d.%d  %.2fx", playing ? "▶" : "❚❚",
            ms / 60000, ms / 1000 % 60, ms / 100 % 10, player.getPlaybackParameters().speed);
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f, paint);
        postInvalidateDelayed(500);
    }
}
