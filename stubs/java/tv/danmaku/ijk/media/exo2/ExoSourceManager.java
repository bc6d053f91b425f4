// Stand-in for GSYVideoPlayer's exo2 module (tv.danmaku.ijk.media.exo2, not served here): builds a
// player's media source, through the app's interceptor when one is set.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.util.Map;

/**
 * Builds a MediaSource, taking the static interceptor's one when it is non-null; otherwise it
 * serves urls inferred as HLS through HlsMediaSource and all others as progressive, over HTTP with
 * the given headers.
 */
public class ExoSourceManager {
    private static ExoMediaSourceInterceptListener sInterceptListener;

    private final Context context;
    private final Map<String, String> headers;

    private ExoSourceManager(Context context, Map<String, String> headers) {
        this.context = context.getApplicationContext();
        this.headers = headers;
    }

    public static ExoSourceManager newInstance(Context context, Map<String, String> headers) {
        return new ExoSourceManager(context, headers);
    }

    public static void setExoMediaSourceInterceptListener(ExoMediaSourceInterceptListener listener) {
        sInterceptListener = listener;
    }

    public static ExoMediaSourceInterceptListener getExoMediaSourceInterceptListener() {
        return sInterceptListener;
    }

    public MediaSource getMediaSource(String dataSource, boolean preview, boolean cacheEnable, boolean isLooping, File cacheDir) {
        if (sInterceptListener != null) {
            MediaSource source = sInterceptListener.getMediaSource(dataSource, preview, cacheEnable, isLooping, cacheDir);
            if (source != null) return source;
        }
        // The interceptor's getHttpDataSourceFactory is never called in this stub.
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        if (headers != null) http.setDefaultRequestProperties(headers);
        DefaultDataSource.Factory factory = new DefaultDataSource.Factory(context, http);
        MediaItem item = MediaItem.fromUri(Uri.parse(dataSource));
        if (Util.inferContentType(Uri.parse(dataSource)) == C.CONTENT_TYPE_HLS) {
            return new HlsMediaSource.Factory(factory).createMediaSource(item);
        }
        return new ProgressiveMediaSource.Factory(factory).createMediaSource(item);
    }
}
