package panel

/**
 * Ends the device search that [UpnpClient.scheduleTimeout] started, 15 s later.
 */
object TimeoutRunnable : Runnable {
    override fun run() {
        UpnpClient.sessionId?.let { UpnpClient.upnpService?.refresh(it) }
    }
}
