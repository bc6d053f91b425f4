/*
 * Startup task that settles the distribution channel, picks up a leftover crash log, registers
 * network monitoring and initializes statistics, then sets AppState.initialized. The channel is
 * resolved only when none is cached in settings and is then stored there, so later runs just read
 * it back. A crash log found at the cache path becomes the default feedback description and is
 * then removed. Connectivity and statistics setup are each skipped when their own flags show they
 * are already done, and the statistics step requires a worker thread.
 */
package app.startup

import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.util.Log
import app.channel.ChannelResolver
import app.common.AppConfig
import app.config.CachePaths
import app.storage.SettingsStore
import app.toast.NetworkUtils
import app.toast.Preconditions
import app.util.InitTask
import com.selrevik.framework.util.ConnectivityMonitor
import com.selrevik.framework.util.FileUtils
import com.selrevik.video.FSApplication
import com.selrevik.video.viewmodel.FeedbackViewModel
import java.io.File
import statistics.StatisticsManager

object AsyncHighPriorityInitTask : InitTask(
    name = "AsyncHighPriorityInitTask",
    immediate = false,
    needBlock = false,
) {

    override fun execute() {
        // Holding channelLock keeps the cache read, the resolution and the write-back together, so
        // two runs under the lock cannot both resolve and store a channel.
        synchronized(AppConfig.channelLock) {
            val savedChannel = SettingsStore.settingsPrefs.getString("apk_origin_channel")
            if (savedChannel == null) {
                var channel = ChannelResolver.resolve(AppConfig.context)
                // fall back to the channel declared in the manifest meta-data (may be absent)
                if (channel.isNullOrEmpty()) {
                    val context = AppConfig.context
                    channel = context.packageManager.getApplicationInfo(
                        context.packageName,
                        PackageManager.GET_META_DATA
                    ).metaData?.getString("bella_channel") ?: channel
                }
                // When neither the resolver nor the meta-data yields a non-empty value, the
                // default channel name is used.
                AppConfig.channel = if (channel.isNullOrEmpty()) "videoapp_default" else channel
                // The stored value is AppConfig.channelName(), derived from the field just set,
                // not the raw resolved string.
                SettingsStore.settingsPrefs.putString("apk_origin_channel", AppConfig.channelName())
            } else {
                AppConfig.channel = savedChannel
            }
        }

        // If anything exists at crashLogPath, its text becomes the auto-upload feedback
        // description and crashReport is flagged before the log is removed.
        val dir = File(CachePaths.crashLogPath)
        if (dir.exists()) {
            FeedbackViewModel.crashReport = true
            FeedbackViewModel.defaultDesc = "[AutoUpload]" + dir.readText()
        }
        try {
            // Clearing and deleting each swallow exceptions so a leftover log does not stop
            // startup; File.delete removes a directory only when it is empty, hence the clear
            // first.
            if (dir.isDirectory) {
                FileUtils.clearDirectory(dir)
            }
        } catch (ignore: Exception) { /* ignore */ }
        try {
            dir.delete()
        } catch (ignore: Exception) { /* ignore */ }

        val context = AppConfig.context
        // Skipped once ConnectivityMonitor.initialized is set, so the receiver or callback is
        // registered at most once across runs.
        if (!ConnectivityMonitor.initialized) {
            ConnectivityMonitor.context = context.applicationContext
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()
            // Network and Wi-Fi availability are sampled before registering, so the monitor holds
            // values before its first callback.
            ConnectivityMonitor.networkAvailable = NetworkUtils.isNetworkAvailable(context, false)
            ConnectivityMonitor.wifiAvailable = NetworkUtils.isWifiAvailable(context)
            try {
                val sdk = Build.VERSION.SDK_INT
                // older systems are watched through a broadcast receiver, newer ones through a network callback
                if (sdk <= Build.VERSION_CODES.M && (sdk != Build.VERSION_CODES.M || !Settings.System.canWrite(context))) {
                    val filter = IntentFilter()
                    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                    filter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
                    context.registerReceiver(ConnectivityMonitor.connectivityReceiver, filter)
                } else {
                    (ConnectivityMonitor.context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager)
                        .requestNetwork(request, ConnectivityMonitor.networkCallback)
                }
                // Set only after registration returns; a SecurityException leaves it false, so a
                // later run tries again.
                ConnectivityMonitor.initialized = true
            } catch (e: SecurityException) {
                Log.w("ConnectivityMonitor", "Failed to register", e)
            }
        }

        val application = FSApplication.app
        // statistics must be initialized off the main thread
        Preconditions.checkState(
            Thread.currentThread() != Looper.getMainLooper().thread,
            "Init statistics in worker thread."
        )
        // initializing is raised before init and cleared after it, and init itself runs while
        // holding the StatisticsManager monitor.
        if (!StatisticsManager.initialized.get() && !StatisticsManager.initializing.get()) {
            StatisticsManager.initializing.set(true)
            StatisticsManager.context = application
            // userId gets the UserIdProvider function, which yields the id as text or null for ids
            // that are not positive.
            StatisticsManager.userId = UserIdProvider
            synchronized(StatisticsManager) {
                StatisticsManager.init()
            }
            StatisticsManager.initializing.set(false)
        }

        // Set last, so it turns true only after every step above has run, including any whose
        // exceptions were caught.
        AppState.initialized = true
    }

}
