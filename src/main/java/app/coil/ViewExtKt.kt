package app.coil

import android.view.View
import app.lifecycle.RequestDisposable
import coil.base.R
import image.ImageTarget
import image.ViewTargetAttachListener
import loader.ImageLoader
import target.ViewTarget

@JvmField
val imageLoader = ImageLoader(ImageLoader.Builder())

fun View.getRequestManager():ViewTargetAttachListener{
    // Attempt to get the existing request manager.
    var requestManager = getTag(R.id.coil_request_manager) as? ViewTargetAttachListener

    // If the request manager is null, attempt to atomically suppose a new one onto the view.
    if (requestManager == null) {
        // The tag is read again under the lock so two threads racing past the first check cannot
        // both attach a listener to the same view.
        synchronized(this) {
            requestManager = getTag(R.id.coil_request_manager) as? ViewTargetAttachListener
            if (requestManager == null) {
                requestManager = ViewTargetAttachListener()

                addOnAttachStateChangeListener(requestManager)

                // Replace the current request manager with the new one.
                setTag(R.id.coil_request_manager, requestManager)
            }
        }
    }
    // Both paths assign a non-null manager before this point.
    return requestManager!!
}
fun ImageTarget.disposeRequest(disposable: RequestDisposable?) {
    ((request as? ViewTarget<*>)?.view)?.getRequestManager()
}
