package panel

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.evlania.candy.upnp.UpnpInterface
import com.tencent.mars.xlog.Log

class UpnpServiceConnection : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        Log.i("upnpConn", "upnp service had connected : ${name}")
        // Use the in-process interface when available, otherwise talk to the service through a proxy
        val local = service.queryLocalInterface("com.evlania.candy.upnp.IUpnp")
        UpnpClient.upnpService = if (local is UpnpInterface) local else UpnpInterface.Stub.Proxy(service)
        // Ties the binder to UpnpClient so binderDied is called if the service process dies.
        UpnpClient.upnpService?.asBinder()?.linkToDeath(UpnpClient, 0)
        // The id returned here is later passed to subscribe and registerDevice.
        UpnpClient.sessionId = UpnpClient.upnpService?.describe(UpnpClient.upnpListener)
        UpnpClient.upnpService?.start()
        UpnpClient.scheduleTimeout()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        Log.i("upnpConn", "upnp service had disconnected : ${name}")
        // Both are dropped, as binderDied does; play then does nothing until the service reconnects.
        UpnpClient.sessionId = null
        UpnpClient.upnpService = null
    }
}
