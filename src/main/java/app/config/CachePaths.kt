package app.config

import app.common.AppConfig
import java.io.File

/** The app's folders and files under its private storage. */
object CachePaths {
    private val files: String get() = AppConfig.context.filesDir.absolutePath

    /** Root of the key-value stores. */
    val dir: String get() = files + File.separator + "mmkv"
    val httpCacheDir: String get() = AppConfig.context.cacheDir.absolutePath + File.separator + "http"
    val xlogPath: String get() = files + File.separator + "log"
    val logDir: String get() = xlogPath
    /** The cache folder xlog is opened with (see BasicComponentsInitTask). */
    val mmapPath: String get() = files + File.separator + "xlog"
    /** The crash writers write this file and the next start reads it back for feedback. */
    val crashLogPath: String get() = files + File.separator + "crash.log"
    val crashDir: String get() = crashLogPath
    val anrLogDir: String get() = files + File.separator + "anr"
}
