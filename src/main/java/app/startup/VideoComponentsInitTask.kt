/*
 * Sets up video playback at startup. It chooses the decoder render mode and registers Exo-based
 * player and cache managers with the GSY factories. It then installs a media source supplier whose
 * host replacement comes from UrlReplacerHolder. Finally it hands EpisodeRepository to the main
 * thread and reads SeriesRecorder's instance.
 */
package app.startup

import android.os.Handler
import android.os.Looper
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import app.common.AppConfig
import app.download.SeriesRecorder
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import app.storage.SettingsStore
import app.util.InitTask
import androidx.camera.core.internal.a_2
import com.selrevik.video.util.video.ExoComponentProvider
import com.selrevik.video.util.video.ExoDecoderSettings
import com.selrevik.video.util.video.ExoMediaSourceSupplier
import com.selrevik.video.util.video.Exo2PlayerManager
import com.selrevik.video.util.video.ExoCacheManager
import tv.danmaku.ijk.media.exo2.ExoSourceManager

object VideoComponentsInitTask : InitTask(name = "VideoComponentsInitTask", isAsyncInit = true, isAsyncAwait = true) {

    override fun execute() {
        // Mode 0 is used when the feature is off, or when "decoder_mode" was never stored.
        ExoDecoderSettings.renderMode = if (AppConfig.isDecoderModeEnabled) {
            SettingsStore.settingsPrefs.getInt("decoder_mode", 0)
        } else {
            0
        }
        ExoComponentProvider.setLoggerFactory(a_2.g)
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        CacheFactory.setCacheManager(ExoCacheManager::class.java)
        ExoSourceManager.setExoMediaSourceInterceptListener(
            ExoMediaSourceSupplier.instance.also { supplier ->
                supplier.replaceHostFactory = HostSupplier
            }
        )

        // EpisodeRepository runs as a Runnable on the main looper, since this task is flagged to
        // run asynchronously.
        Handler(Looper.getMainLooper()).post(EpisodeRepository)
        // The value is discarded; only the access matters here.
        SeriesRecorder.instance
    }

    /**
     * Reads urlReplacer on each invoke, so reassigning UrlReplacerHolder.urlReplacer later affects
     * every later lookup.
     */
    private object HostSupplier : () -> (String) -> String {
        override fun invoke(): (String) -> String = UrlReplacerHolder.urlReplacer
    }
}
