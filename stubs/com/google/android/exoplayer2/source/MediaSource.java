// Stand-in for ExoPlayer 2 (not served here): a media item and the data source that reads it.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DataSource;

public interface MediaSource {
    MediaItem getMediaItem();

    DataSource createDataSource();
}
