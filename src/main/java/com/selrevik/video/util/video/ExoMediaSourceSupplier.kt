/*
 * Turns a playback string into an ExoPlayer MediaSource for the player layer behind
 * ExoMediaSourceInterceptListener. The host-rewriting function runs first, then recognised flags
 * are stripped from the query, the stream type is inferred, and a data source factory is chosen
 * from the offline and cache flags. A branch on the inferred type then builds a progressive, SS,
 * DASH, HLS or RTMP source. The application context is fetched lazily, and the episode info and
 * cleaned uri of the latest request go into companion fields readable by any caller.
 */
package com.selrevik.video.util.video

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ext.rtmp.RtmpDataSourceFactory
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.util.UriUtil
import com.google.android.exoplayer2.util.Util
import com.selrevik.video.util.video.extractor.ExoHlsExtractorFactory
import com.tencent.mars.xlog.Log
import app.framework.Framework
import app.coroutine.AppDispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import com.google.common.base.Ascii
import java.io.File
import tv.danmaku.ijk.media.exo2.ExoMediaSourceInterceptListener

/**
 * Callers normally go through the shared instance, but the constructor is public, so separate
 * instances with their own replaceHostFactory can exist.
 */
class ExoMediaSourceSupplier : ExoMediaSourceInterceptListener {

    /**
     * Resolved on first access, so Framework must be able to supply a context by then; the
     * raw-resource, SS and DASH paths force it non-null and throw if it is null.
     */
    private val mAppContext: Context? by lazy { Framework.contextGetter.invoke() }
    /**
     * Invoked on every request, and the returned function is applied to the whole content string
     * rather than only a host part. The default returns the string unchanged.
     */
    var replaceHostFactory: () -> (String) -> String = { { host -> host } }

    private fun internalGetMediaSource(
        content: String,
        preview: Boolean,
        cacheEnable: Boolean,
        overrideExtension: File?
    ): MediaSource {
        val url = replaceHostFactory()(content)
        var contentUri = Uri.parse(url)
        var offline = false
        var m3u8Type = false
        var updateMediaManifest = false

        // Control flags are stripped from the query before the uri is played.
        if ("1" == contentUri.getQueryParameter(QUERY_OFFLINE)) {
            contentUri = UriUtil.removeQueryParameter(contentUri, QUERY_OFFLINE)
            offline = true
        }
        if ("1" == contentUri.getQueryParameter(QUERY_M3U8_TYPE)) {
            contentUri = UriUtil.removeQueryParameter(contentUri, QUERY_M3U8_TYPE)
            m3u8Type = true
        }
        if ("1" == contentUri.getQueryParameter(QUERY_UPDATE_MEDIA_MANIFEST)) {
            contentUri = UriUtil.removeQueryParameter(contentUri, QUERY_UPDATE_MEDIA_MANIFEST)
            updateMediaManifest = true
        }

        statisticsEpInfo = contentUri.getQueryParameter(QUERY_EPISODE_INFO)
        contentUri = UriUtil.removeQueryParameter(contentUri, QUERY_EPISODE_INFO)
        statisticsUri = contentUri
        Log.d(TAG, "play episode : $statisticsEpInfo")

        val mediaItem = MediaItem.Builder().setUri(contentUri).build()
        // Inference reads the unmodified content string, not the rewritten and stripped uri; the
        // m3u8_type flag overrides it.
        var contentType = if (m3u8Type) C.TYPE_HLS else inferContentType(content, null)
        // 4: content type could not be narrowed down by the extension
        if (contentType == 4 && content.indexOf(".m3u8") >= 0) {
            contentType = C.TYPE_HLS
        }

        if (ContentResolver.SCHEME_ANDROID_RESOURCE == contentUri.scheme) {
            // The open and close probe whether the resource exists. A failure is only printed, and
            // the source is still returned, so the error surfaces again at playback.
            val rawResourceDataSource = RawResourceDataSource(mAppContext!!)
            try {
                rawResourceDataSource.open(DataSpec(contentUri))
                rawResourceDataSource.close()
            } catch (e: RawResourceDataSource.RawResourceDataSourceException) {
                e.printStackTrace()
            }
            // The factory lambda hands back this same opened-and-closed instance on every call.
            return ProgressiveMediaSource.Factory { rawResourceDataSource }
                .createMediaSource(mediaItem)
        }

        if (updateMediaManifest) {
            // The cache clear is launched and not awaited, so it may still be running while the
            // returned source starts loading.
            CoroutineScope(AppDispatchers.dispatcher).launch {
                ExoComponentProvider.clearPlayCache(mAppContext!!, contentUri.toString())
            }
        }

        val dataSourceFactory: DataSource.Factory
        // Offline takes precedence over cacheEnable. Both fall back to the plain HTTP factory when
        // the provider returns null.
        if (offline) {
            dataSourceFactory = ExoComponentProvider.getReadOnlyDataSourceFactory(mAppContext)
                ?: ExoComponentProvider.getHttpDataSourceFactory(mAppContext)
        } else if (cacheEnable) {
            dataSourceFactory = ExoComponentProvider.getDataSourceFactoryCache(mAppContext)
                ?: ExoComponentProvider.getHttpDataSourceFactory(mAppContext)
        } else {
            dataSourceFactory = ExoComponentProvider.getHttpDataSourceFactory(mAppContext)
        }

        Log.i(TAG, "play content type : $contentType, $contentUri, offline : $offline, " +
                "cacheEnable : $cacheEnable, updateManifest : $updateMediaManifest"
        )
        return when (contentType) {
            C.TYPE_SS -> {
                val ssChunkFactory = DefaultSsChunkSource.Factory(dataSourceFactory)
                // Segments use the chosen factory, but the manifest always loads through a freshly
                // built HTTP factory, so manifests skip the offline and cache factories.
                val manifestFactory = DefaultDataSourceFactory(mAppContext!!, null, ExoComponentProvider.buildHttpDataSourceFactory(mAppContext))
                SsMediaSource.Factory(ssChunkFactory, manifestFactory).createMediaSource(mediaItem)
            }
            C.TYPE_DASH -> {
                val dashChunkFactory = DefaultDashChunkSource.Factory(dataSourceFactory)
                val manifestFactory = DefaultDataSourceFactory(mAppContext!!, null, ExoComponentProvider.buildHttpDataSourceFactory(mAppContext))
                DashMediaSource.Factory(dashChunkFactory, manifestFactory).createMediaSource(mediaItem)
            }
            // Chunkless preparation lets the source prepare from the playlist alone, and the
            // project's extractor factory parses the segments.
            C.TYPE_HLS -> HlsMediaSource.Factory(dataSourceFactory)
                .setAllowChunklessPreparation(true)
                .setExtractorFactory(ExoHlsExtractorFactory.EXO_EXTRACTOR)
                .createMediaSource(mediaItem)
            4 -> {
                val otherDataSourceFactory = DefaultExtractorsFactory()
                ProgressiveMediaSource.Factory(dataSourceFactory, otherDataSourceFactory)
                    .createMediaSource(mediaItem)
            }
            // This branch builds its own RTMP data source and does not use the factory chosen
            // above.
            TYPE_RTMP -> {
                val rtmpDataSourceFactory = RtmpDataSourceFactory(null)
                val rtmpExtractorFactory = DefaultExtractorsFactory()
                ProgressiveMediaSource.Factory(rtmpDataSourceFactory, rtmpExtractorFactory)
                    .createMediaSource(mediaItem)
            }
            else -> {
                val defaultExtractorFactory = DefaultExtractorsFactory()
                ProgressiveMediaSource.Factory(dataSourceFactory, defaultExtractorFactory)
                    .createMediaSource(mediaItem)
            }
        }
    }

    /**
     * All arguments are ignored; every call returns the provider's HTTP factory for the app
     * context.
     */
    override fun getHttpDataSourceFactory(
        userAgent: String?, listener: TransferListener?, connectTimeoutMillis: Int,
        readTimeoutMillis: Int, allowCrossProtocolRedirects: Map<String, String>?, allowNonHttp: Boolean
    ): DataSource.Factory {
        return ExoComponentProvider.buildHttpDataSourceFactory(mAppContext)
    }

    override fun getMediaSource(
        dataSource: String,
        preview: Boolean,
        cacheEnable: Boolean,
        isLooping: Boolean,
        overrideExtension: File?
    ): MediaSource {
        // isLooping is not passed on; looping is left to whatever the caller does with the source.
        return internalGetMediaSource(dataSource, preview, cacheEnable, overrideExtension)
    }

    object SingletonHolder {
        val holder = ExoMediaSourceSupplier()
    }

    companion object {
        const val QUERY_M3U8_TYPE = "m3u8_type"
        const val QUERY_OFFLINE = "offline"
        const val QUERY_UPDATE_MEDIA_MANIFEST = "update_media_manifest"
        const val QUERY_EPISODE_INFO = "ep_info"
        private const val TAG = "ExoMediaSourceSupplier"
        /**
         * Shared across all instances and overwritten by every internalGetMediaSource call, so it
         * reflects only the most recent request.
         */
        var statisticsUri: Uri? = null
        private const val TYPE_RTMP = 14
        var statisticsEpInfo: String? = null

        /**
         * Created when SingletonHolder is first accessed, which happens when the companion object
         * initialises.
         */
        val instance: ExoMediaSourceSupplier = SingletonHolder.holder
    }


    @SuppressLint("WrongConstant")
    fun inferContentType(fileName: String, mimeType: String?): Int {
        val fileName: String = Ascii.toLowerCase(fileName)
        return if (fileName.startsWith("rtmp:")) {
            TYPE_RTMP
        } else inferContentType(Uri.parse(fileName), mimeType)
    }

    fun inferContentType(uri: Uri?, mimeType: String?): Int {
        // A null uri throws here, so callers must pass a parsed uri.
        return Util.inferContentType(uri!!, mimeType)
    }

}
