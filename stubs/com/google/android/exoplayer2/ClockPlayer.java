// Stand-in for ExoPlayer 2 (not served here): the player the Builder makes: it opens the source to check it can be read, then keeps the play position by the clock and the speed; it shows no picture.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Decodes and renders nothing: prepare only opens and closes the source, and the position is
 * wall-clock time scaled by the speed, where ExoPlayer takes it from the media being played.
 */
final class ClockPlayer implements ExoPlayer {

    private final Handler handler;
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private boolean loading;
    private PlaybackParameters parameters = new PlaybackParameters(1f);
    private int windowIndex;
    private long basePositionMs;
    private long baseRealtimeMs = SystemClock.elapsedRealtime();
    private int preparation;
    private boolean released;

    ClockPlayer(Looper looper) {
        handler = new Handler(looper);
    }

    @Override
    public void addListener(Listener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        settlePosition();
        this.playWhenReady = playWhenReady;
        for (Listener l : listeners) l.onPlayerStateChanged(playWhenReady, state);
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        basePositionMs = Math.max(0, positionMs);
        baseRealtimeMs = SystemClock.elapsedRealtime();
    }

    /** The position advances only while ready and meant to play, at the set speed. */
    @Override
    public long getCurrentPosition() {
        if (state != STATE_READY || !playWhenReady) return basePositionMs;
        long elapsed = SystemClock.elapsedRealtime() - baseRealtimeMs;
        return basePositionMs + (long) (elapsed * parameters.speed);
    }

    @Override
    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return parameters;
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters parameters) {
        settlePosition();
        this.parameters = parameters;
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        if (released) throw new IllegalStateException("Player released");
        int id = ++preparation;
        settlePosition();
        setState(STATE_BUFFERING);
        setLoading(true);
        Thread opener = new Thread(() -> {
            boolean readable;
            DataSource source = mediaSource.createDataSource();
            try {
                source.open(new DataSpec(mediaSource.getMediaItem().getUri()));
                readable = true;
            } catch (IOException e) {
                readable = false;
            } finally {
                try {
                    source.close();
                } catch (IOException ignored) {
                }
            }
            boolean ok = readable;
            handler.post(() -> {
                if (released || id != preparation) return;
                setLoading(false);
                // An unreadable source just returns to STATE_IDLE with no error callback, where
                // ExoPlayer reports onPlayerError; no path here reaches STATE_ENDED, so the
                // position keeps growing past the media's end.
                setState(ok ? STATE_READY : STATE_IDLE);
            });
        }, "ClockPlayer-open");
        opener.start();
    }

    @Override
    public void release() {
        settlePosition();
        released = true;
        state = STATE_IDLE;
        listeners.clear();
    }

    private void settlePosition() {
        basePositionMs = getCurrentPosition();
        baseRealtimeMs = SystemClock.elapsedRealtime();
    }

    private void setState(int newState) {
        if (state == newState) return;
        settlePosition();
        state = newState;
        for (Listener l : listeners) l.onPlayerStateChanged(playWhenReady, state);
    }

    private void setLoading(boolean isLoading) {
        if (loading == isLoading) return;
        loading = isLoading;
        for (Listener l : listeners) l.onLoadingChanged(isLoading);
    }
}
