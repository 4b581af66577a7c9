// Stand-in for ExoPlayer 2 (not served here): opens a local file (plain path or file: address); the address is kept from the moment open is asked, even if the file cannot be read.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class FileDataSource implements DataSource {
    private Uri uri;
    private RandomAccessFile file;

    public static final class FileDataSourceException extends IOException {
        public FileDataSourceException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    @Override
    public long open(DataSpec dataSpec) throws FileDataSourceException {
        uri = dataSpec.uri;
        String path = uri.getPath();
        try {
            if (path == null) throw new IOException("No path in " + uri);
            file = new RandomAccessFile(path, "r");
            return file.length();
        } catch (IOException e) {
            throw new FileDataSourceException("Cannot open " + uri, e);
        }
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws FileDataSourceException {
        try {
            if (file != null) file.close();
        } catch (IOException e) {
            throw new FileDataSourceException("Cannot close " + uri, e);
        } finally {
            // The uri stays set after close here; ExoPlayer's FileDataSource clears it.
            file = null;
        }
    }

    public static final class Factory implements DataSource.Factory {
        @Override
        public DataSource createDataSource() {
            return new FileDataSource();
        }
    }
}
