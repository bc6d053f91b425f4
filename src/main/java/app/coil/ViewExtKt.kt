package app.coil

import android.view.View
import app.framework.Framework
import coil.ImageLoader
import coil.request.Disposable
import coil.target.ViewTarget
import coil.base.R
import image.ImageTarget
import image.ViewTargetAttachListener

// Built on first use: the app context is set at start-up
val imageLoader by lazy { ImageLoader.Builder(Framework.context).build() }

internal fun View.getRequestManager():ViewTargetAttachListener{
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
internal fun ImageTarget.disposeRequest(disposable: Disposable?) {
    ((getRequest().target as? ViewTarget<*>)?.view)?.getRequestManager()
}
