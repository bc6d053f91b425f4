/*
 * Reacts to a client binder's death by logging it and removing that client from the owning
 * service's client map, using the UUID the shared reference holds at that moment.
 */
package app.upnp.render

import android.os.IBinder
import com.evlania.candy.upnp.UpnpService
import com.tencent.mars.xlog.Log
import kotlin.jvm.internal.Ref

class ClientDeathRecipient(private val clientUuid: Ref.ObjectRef<String>,private val owner:UpnpService)
    :IBinder.DeathRecipient{
    override fun  binderDied(){
        Log.w(TAG, "client[" + clientUuid.element + "] had been dead.")
        owner.clients.remove(clientUuid.element)
    }

    companion object {
        private const val TAG = "UpnpService"
    }
}
