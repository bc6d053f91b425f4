/*
 * Shows the secondary tab layout and the app bar shadow once the app bar has scrolled far enough,
 * and hides both otherwise.
 */
package app.ui.callbacks

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.selrevik.video.fragment.UserFragment

/**
 * 个人主页偏移监听器
 */
class UserOffsetListener(private val fragment: UserFragment): AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Example: a toolbar of 300 plus a container of 200 minus a top bar of 100 leaves 400, so
        // an offset of -400 or below shows them.
        if (fragment.binding.toolbarLayout.height + fragment.binding.topLevelContainer.height
            - fragment.binding.topBar.height + verticalOffset <= 0) {
            fragment.binding.tabLayoutSecondary.visibility = View.VISIBLE
            fragment.binding.appBarShadow.visibility = View.VISIBLE
        } else {
            fragment.binding.tabLayoutSecondary.visibility = View.GONE
            fragment.binding.appBarShadow.visibility = View.GONE
        }
    }
}
