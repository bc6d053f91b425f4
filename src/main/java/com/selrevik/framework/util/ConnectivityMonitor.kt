/*
 * Keeps a shared record of whether any network and Wi-Fi are reachable, fed by two sources: a
 * broadcast receiver that re-queries NetworkUtils, and a default-network callback that reads
 * transport capabilities. Both sources funnel into notifyConnectivityChanged, which stores the new
 * pair and informs every registered StateListener only when something differs. Both sources read
 * the lateinit context, so it must be assigned before any event arrives.
 */
package com.selrevik.framework.util

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log
import androidx.annotation.RequiresPermission
import app.toast.NetworkUtils
import app.toast.StateListener

object ConnectivityMonitor {

    var networkAvailable = false
    var wifiAvailable = false
    var initialized = false
    val listeners = ArrayList<StateListener>()
    val connectivityReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
        override fun onReceive(context: Context, intent: Intent) {
            // The intent and the receiver's own context are ignored; the state is re-queried
            // through the stored context instead.
            val available: Boolean = NetworkUtils.isNetworkAvailable(ConnectivityMonitor.context, false)
            notifyConnectivityChanged(available, NetworkUtils.isWifiAvailable(ConnectivityMonitor.context))
        }
    }
    val networkCallback: NetworkCallback = DefaultNetworkCallback()

    private class DefaultNetworkCallback : NetworkCallback() {
        override fun onAvailable(network: Network) {
            Log.i(TAG, "The default network is now: $network")
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val nc = connectivityManager.getNetworkCapabilities(network)
            if (nc != null) {
                // When capabilities are null, no update is made and the previous state stays.
                val (available, wifi) = checkTransports(nc)
                notifyConnectivityChanged(available, wifi)
            }
        }

        override fun onLost(network: Network) {
            Log.i(
                TAG, "The application no longer has a default network. The last default network was $network"
            )
            // Losing the default network always reports both flags false, whatever the transport
            // was.
            notifyConnectivityChanged(false, false)
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            Log.i(TAG, "The default network changed capabilities: $networkCapabilities")
            val transports = checkTransports(networkCapabilities)
            notifyConnectivityChanged(transports.first, transports.second)
        }

        override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
            Log.i(TAG, "The default network changed link properties: $linkProperties")
        }
    }

    /**
     * Returns a pair of (any network available, Wi-Fi available).
     */
    fun checkTransports(networkCapabilities: NetworkCapabilities): Pair<Boolean, Boolean> {
        val wifi: Boolean = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        // Wi-Fi alone counts as available; otherwise cellular decides, so a network with only
        // other transports reports (false, false). For example, Wi-Fi gives (true, true) and
        // cellular only gives (true, false).
        val mobile = if (wifi) wifi else networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        return Pair(mobile, wifi)
    }

    fun notifyConnectivityChanged(networkAvailable: Boolean, wifiAvailable: Boolean) {
        // Repeated events with the same values are dropped. For example, onAvailable and then
        // onCapabilitiesChanged both yielding (true, true) notify listeners only once.
        if (networkAvailable != this.networkAvailable || wifiAvailable != this.wifiAvailable) {
            Log.i(
                TAG,
                "connectivity changed, old [ ${this.networkAvailable}, ${this.wifiAvailable} ], new [ $networkAvailable, $wifiAvailable ]"
            )

            // The fields are updated before listeners run, so a listener that reads this object
            // sees the new values.
            this.networkAvailable = networkAvailable
            this.wifiAvailable = wifiAvailable
            for (listener in listeners) {
                listener.onStateChanged(this.networkAvailable, this.wifiAvailable)
            }
        }
    }

    const val TAG = "ConnectivityMonitor"
    lateinit var context: Context

}
