/*
 * Holds the home screen's UI state and runs its background jobs: tab and page indices as LiveData,
 * a display mode and a counter as StateFlows, and one-shot loads of global config, a settings sync
 * and version info. The longest path is downloadUpdate. On the io dispatcher it cancels any
 * earlier call for the same url, then sends the request through a lazily built OkDownloader. It
 * checks that the response size can be known, then streams the body into a cleared cache folder.
 * The file or the error is reported on the callback dispatcher. The downloader's calls and
 * callbacks maps, keyed by url, are the state shared between successive downloads.
 */
package com.selrevik.video.viewmodel.home

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.paging.api.UserApi
import app.channellist.GlobalConfigLoader
import app.channellist.SyncTaskLambda
import com.selrevik.video.bean.parcel.GlobalConfig

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.selrevik.framework.util.FileUtils
import com.selrevik.video.bean.netapi.response.VersionResponse

import app.common.AppConfig

import app.coroutine.AppDispatchers

import download.OkDownloader

import errors.DownloadException
import errors.DownloadRequestException
import errors.UnknownSizeException

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import listener.SimpleCallback

import okhttp3.Request

import resource.ApiError
import resource.ExceptionResult
import resource.Resource
import resource.Success

class HomeViewModel : ViewModel() {
    val mutableTabIndex = MutableLiveData(0)
    val tabIndex: LiveData<Int> = mutableTabIndex

    private val mutablePageIndex = MutableLiveData(0)
    val pageIndex: LiveData<Int> = mutablePageIndex

    /**
     * Starts as DisplayMode.Unset until setState is called; state and the alias getters below all
     * read this one flow.
     */
    private val mutableState = MutableStateFlow<DisplayMode>(DisplayMode.Unset)
    val state = mutableState as StateFlow<DisplayMode>

    /**
     * Public and writable; currentIndex and currentIndexFlow both return this same flow.
     */
    val mutableCount = MutableStateFlow(0)
    val count: StateFlow<Int> = mutableCount

    /**
     * Lazy, so the OkDownloader is built on the first download and then reused, letting its calls
     * and callbacks maps persist between downloads.
     */
    private val cache = lazy { OkDownloader() }

    fun downloadUpdate(url: String, fileName: String, onResult: ((File?, Throwable?) -> Unit)?) {
        viewModelScope.launch(AppDispatchers.io) {
            // cancel a running download of the same url
            val running = cache.value
            // Only one request per url is tracked, so a second download of the same url cancels
            // the first call, notifies its callback and drops both map entries before new ones are
            // registered.
            val runningCall = running.calls[url]
            if (runningCall != null) {
                runningCall.cancel()
                running.callbacks[url]?.onCancel()
                running.calls.remove(url)
                running.callbacks.remove(url)
            }

            val callback = object : SimpleCallback {
                override fun onFailure(exception: Exception) {
                    com.tencent.mars.xlog.Log.printErrStackTrace("HomeViewModel", exception, "download update apk failed!")
                    // Results go through the callback dispatcher rather than the io thread, in a
                    // coroutine launched from the enclosing scope.
                    launch(AppDispatchers.callback) {
                        onResult?.invoke(null, exception)
                    }
                }

                override fun onCancel() {
                }

                override fun onResponse(inputStream: InputStream, offset: Long, length: Long) {
                    val parent = AppConfig.getContext().externalCacheDir ?: AppConfig.getContext().filesDir
                    val versionDir = File(parent, "update-version")
                    FileUtils.ensureDir(versionDir)
                    // Every existing entry in update-version is removed before writing, so only
                    // the newest download remains; each delete's failure is swallowed so one stuck
                    // entry does not stop the rest.
                    versionDir.listFiles().forEach {
                        if (it != null) {
                            try {
                                if (it.isDirectory) {
                                    FileUtils.deleteDir(it)
                                }
                            } catch (e: Exception) {
                                // no op
                            }
                            try {
                                it.delete()
                            } catch (e: Exception) {
                                // no op
                            }
                        }
                    }

                    val target = File(versionDir, fileName)
                    var ost: FileOutputStream? = null
                    try {
                        ost = FileOutputStream(target)
                        val buff = ByteArray(4096)
                        var len: Int

                        // Copies in 4096-byte chunks until read returns -1; a 10000-byte body
                        // takes writes of 4096, 4096 and 1808 bytes.
                        while (inputStream.read(buff).also { len = it } != -1) {
                            ost.write(buff, 0, len)
                        }
                        ost.flush()
                    } catch (e: Throwable) {
                        // a failed write is reported and the target file is not handed on
                        launch(AppDispatchers.callback) {
                            onResult?.invoke(null, e)
                        }
                        // Leaves onResponse after the finally block has closed both streams, so
                        // the target is not reported as a success.
                        return
                    } finally {
                        try {
                            inputStream.close()
                        } catch (ignore: IOException) {
                        }

                        try {
                            ost?.close()
                        } catch (ignore: IOException) {
                        }
                    }

                    // Reached only after the copy finished and both streams were closed.
                    launch(AppDispatchers.callback) {
                        onResult?.invoke(target, null)
                    }
                }
            }

            val downloader = cache.value
            downloader.callbacks[url] = callback
            val builder = Request.Builder()
            try {
                // A malformed url makes builder.url throw; the failure goes to the callback and
                // the coroutine ends without sending a request.
                builder.url(url)
            } catch (e: Exception) {
                Log.e("OkDownloader", "build doownload url failed: $e")
                callback.onFailure(e)
                return@launch
            }
            val call = downloader.client.newCall(builder.build())
            downloader.calls[url] = call
            val response = try {
                // Blocks this io coroutine until headers arrive; any IOException, including the
                // one a cancelled call raises, is wrapped in DownloadRequestException.
                FirebasePerfOkHttpClient.execute(call)
            } catch (e: IOException) {
                Log.e("OkDownloader", "execute download request failed: ${e.message}")
                callback.onFailure(DownloadRequestException(url, e))
                return@launch
            }
            // Once the response arrives the entries are cleared, so a later request for the same
            // url no longer cancels this one while its body is streamed.
            downloader.calls.remove(url)
            downloader.callbacks.remove(url)
            val body = response.body
            if (body == null) {
                callback.onFailure(DownloadException("response has no body!"))
            } else {
                val httpHeaders = HashMap<String, String?>()
                for (name in response.headers.names()) {
                    httpHeaders[name] = response.headers[name]
                }
                val contentLength = response.headers["Content-Length"]?.toLong() ?: 0L
                try {
                    val chunked = "chunked".equals(httpHeaders["Transfer-Encoding"], ignoreCase = true)
                    // A download goes ahead with a positive length or chunked encoding; with
                    // neither header the length is 0 and not chunked, so the body is closed and
                    // UnknownSizeException is reported.
                    if (contentLength <= 0L && !chunked) {
                        throw UnknownSizeException("can't know size of download, giving up")
                    }
                } catch (e: UnknownSizeException) {
                    body.close()
                    callback.onFailure(e)
                    return@launch
                }
                // The body is handed over with offset 0 and consumed on this same io coroutine.
                callback.onResponse(body.source().inputStream(), 0L, contentLength)
            }
        }
    }

    val currentState get() = mutableState.value

    // The same state and page index under the names the other callers use.
    @JvmName("getDisplayState")
    fun getState() = currentState
    fun displayMode() = currentState
    fun currentDisplayMode() = currentState
    val displayModeFlow get() = state
    val currentIndex get() = count
    val currentIndexFlow get() = count

    val globalConfig = MutableLiveData<GlobalConfig>()

    /** Loads the server's global config (cached in AppConfig) into [globalConfig]. */
    fun fetchGlobalConfig() {
        // Runs on the main dispatcher; any exception is only logged, leaving globalConfig at its
        // last value.
        viewModelScope.launch(AppDispatchers.main) {
            try {
                GlobalConfigLoader(globalConfig)()
            } catch (e: Exception) {
                Log.e("HomeViewModel", "fetch global config failed: $e")
            }
        }
    }

    /** Brings the adult-channel setting in step with the server. */
    fun syncIntervalLiveData() {
        viewModelScope.launch(AppDispatchers.main) {
            try {
                // Failures are logged and otherwise ignored, as in fetchGlobalConfig.
                SyncTaskLambda()()
            } catch (e: Exception) {
                Log.e("HomeViewModel", "sync settings failed: $e")
            }
        }
    }

    fun fetchVersion(): LiveData<Resource<VersionResponse>> {
        // A fresh LiveData per call, so each caller observes only its own result.
        val result = MutableLiveData<Resource<VersionResponse>>()
        viewModelScope.launch(AppDispatchers.main) {
            try {
                // Only the network call runs on io; the value is assigned back on main, where
                // LiveData's setter must be called.
                val response = withContext(AppDispatchers.io) {
                    UserApi.api.getVersion()
                }
                if (response.isSucceed) {
                    result.value = Success(response)
                } else {
                    // A reply that is not isSucceed carries the server's code and msg into
                    // ApiError.
                    result.value = ApiError(response.code, response.msg)
                }
            } catch (e: Exception) {
                // Any thrown exception becomes ExceptionResult with code 0, falling back to a
                // fixed text when the message is null.
                result.value = ExceptionResult(0, e, e.message ?: "unkonwn error")
            }
        }
        return result
    }

    fun setPageIndex(index: Int) {
        // Setting value requires the main thread.
        mutablePageIndex.value = index
    }

    fun setState(value: DisplayMode) {
        // A StateFlow does not re-emit a value equal to the current one, so repeating a mode
        // notifies no collectors.
        mutableState.value = value
    }

}
