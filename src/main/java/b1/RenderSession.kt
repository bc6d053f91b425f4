package b1

import org.cybergarage.upnp.Device

/**
 * One AVTransport instance of a renderer (UPnP InstanceID).
 */
class RenderSession(val instanceId: Int) {

    /** Sends Play at normal speed; true when the renderer accepted it. */
    fun play(device: Device): Boolean {
        val service = device.getService("urn:schemas-upnp-org:service:AVTransport:1") ?: return false
        val action = service.getAction("Play") ?: return false
        action.setArgumentValue("InstanceID", instanceId.toString())
        action.setArgumentValue("Speed", "1")
        return action.postControlAction()
    }
}
