/*
 * Camera permission hooks: a request shows the shared vertical explanation banner for that single
 * permission, and dismissal removes it by its tag.
 */
package app.obbeto

import android.content.Context
import android.view.ViewGroup

import com.luck.lib.camerax.listener.OnSimpleXPermissionDescriptionListener

class ExplainViewListener : OnSimpleXPermissionDescriptionListener {

    override fun onPermissionDescription(context: Context, viewGroup: ViewGroup, permission: String) {
        PictureSelectorHelper.showPermissionExplain(true, viewGroup, arrayOf(permission))
    }

    override fun onDismiss(viewGroup: ViewGroup) {
        // Matches the tag that showPermissionExplain puts on its banner view.
        viewGroup.removeView(viewGroup.findViewWithTag(PictureSelectorHelper.TAG_EXPLAIN_VIEW))
    }
}
