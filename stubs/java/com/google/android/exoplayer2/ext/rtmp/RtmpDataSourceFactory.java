/*
 * Created sources report end of input on read, give a null URI and close as a no-op, unlike
 * ExoPlayer's RtmpDataSource, which streams from its connection.
 */
package com.google.android.exoplayer2.ext.rtmp;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;

import android.net.Uri;

/**
 * Stand-in for ExoPlayer's RTMP extension (extension-rtmp, not served; its librtmp is native): its
 * data sources fail to open, so an RTMP stream ends in the player's error state.
 */
public final class RtmpDataSourceFactory implements DataSource.Factory {
    @Nullable private final TransferListener listener;

    public RtmpDataSourceFactory(@Nullable TransferListener listener) {
        this.listener = listener;
    }

    @Override
    public DataSource createDataSource() {
        BaseDataSource source = new BaseDataSource(true) {
            @Override
            public long open(DataSpec dataSpec) throws IOException {
                throw new IOException("RTMP is not available on this host: " + dataSpec.uri);
            }

            @Override
            public int read(byte[] buffer, int offset, int length) {
                return -1;
            }

            @Nullable
            @Override
            public Uri getUri() {
                return null;
            }

            @Override
            public void close() {
            }
        };
        if (listener != null) {
            source.addTransferListener(listener);
        }
        return source;
    }
}
