/*
 * Shows and removes the permission explanation overlay on the fragment's root view. Showing is
 * delegated to PictureSelectorHelper. Removal finds the overlay by its tag.
 */
package app.obbeto

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener

class PermissionExplainer : OnPermissionDescriptionListener {
    override fun onPermissionDescription(fragment: Fragment, permissionArray: Array<String>) {
        // requireView throws if the fragment has no view yet; a root that is not a ViewGroup is
        // silently skipped.
        val view = fragment.requireView()
        if (view is ViewGroup) {
            PictureSelectorHelper.showPermissionExplain(false, view, permissionArray)
        }
    }

    override fun onDismiss(fragment: Fragment) {
        // This cast is unconditional, so a root view that is not a ViewGroup throws
        // ClassCastException here.
        val view = fragment.requireView() as ViewGroup
        // Only one view carrying this tag is removed; if none is found, nothing happens.
        val explainView = view.findViewWithTag<View>("TAG_EXPLAIN_VIEW")
        if (explainView != null) {
            view.removeView(explainView)
        }
    }
}
