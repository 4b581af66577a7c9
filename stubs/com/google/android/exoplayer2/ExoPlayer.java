// Stand-in for ExoPlayer 2 (not served here): a Player that is prepared with a media source; the Builder makes a plain player that keeps time but decodes nothing.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.source.MediaSource;

public interface ExoPlayer extends Player {

    void prepare(MediaSource mediaSource);

    final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public ExoPlayer build() {
            return new ClockPlayer(context.getMainLooper());
        }
    }
}
