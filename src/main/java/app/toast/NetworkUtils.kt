/*
 * Reports whether the active network is usable, optionally requiring Wi-Fi, using
 * NetworkCapabilities on API 23+ and the older NetworkInfo below that. A missing network, missing
 * capabilities or an exception while reading them yields false.
 */
package app.toast

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

object NetworkUtils {

    @SuppressLint("MissingPermission", "WrongConstant")
    fun isNetworkAvailable(context: Context, wifiOnly: Boolean): Boolean {
        val connMgr =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= 23) {
            val network = connMgr.activeNetwork ?: return false
            val networkCapabilities = try {
                connMgr.getNetworkCapabilities(network)
            } catch (e: Exception) {
                return false
            } ?: return false
            // && binds tighter than ||: Wi-Fi transport always passes, cellular passes only when
            // wifiOnly is false, and other transports fail.
            return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) && !wifiOnly
        }
        val info = connMgr.activeNetworkInfo ?: return false
        return if (wifiOnly) info.type == ConnectivityManager.TYPE_WIFI && info.isConnected
        else info.isConnected
    }

    fun isWifiAvailable(context: Context) = isNetworkAvailable(context, true)
}
