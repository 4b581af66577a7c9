// Stand-in for ExoPlayer 2 (not served here): what a player offers: play/pause, seeking, position, speed, listeners; the states are numbered 1..4.
package com.google.android.exoplayer2;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface Listener {
        default void onLoadingChanged(boolean isLoading) {
        }

        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }
    }

    void addListener(Listener listener);

    boolean getPlayWhenReady();

    void setPlayWhenReady(boolean playWhenReady);

    int getPlaybackState();

    void seekTo(int windowIndex, long positionMs);

    long getCurrentPosition();

    int getCurrentWindowIndex();

    PlaybackParameters getPlaybackParameters();

    void setPlaybackParameters(PlaybackParameters parameters);

    void release();
}
