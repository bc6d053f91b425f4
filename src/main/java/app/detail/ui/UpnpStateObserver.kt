/*
 * Observes LiveData for the UPnP control layout, with the action code choosing what an emitted
 * value means. Code 0 uses the emission only as a signal and reads the remote progress from the
 * layout's view model. Any other code treats the value as a play state. Both paths defer their
 * work through the activity's lifecycleScope until it is created, and do nothing if the context is
 * not a FragmentActivity.
 */
package app.detail.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.evlania.candy.upnp.UpnpService
import com.selrevik.video.activity.detail.UpnpControlLayout

class UpnpStateObserver(
    val layout: UpnpControlLayout,
    val action: Int
) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        when (action) {
            0 -> {
                val activity = layout.context as? FragmentActivity

                activity?.lifecycleScope?.launchWhenCreated {
                    // Remote progress is skipped while the user is seeking, so it cannot move the
                    // bar mid-drag.
                    if (!layout.seeking){
                        val value = layout.upnpVm
                        if (value.isUpnpActive(false)) {
                            layout.onUpnpProgressChanged(value.remoteProgress().value!!.toInt())
                        }
                    }

                }
            }
            else -> {
                // A null value passes this cast but fails at the !! below.
                val state = o as UpnpService.PlayStates.PlayState?
                val activity = layout.context as? FragmentActivity
                activity?.lifecycleScope?.launchWhenCreated {
                    layout.onUpnpStateChanged(state!!)
                }
            }
        }
    }
}
