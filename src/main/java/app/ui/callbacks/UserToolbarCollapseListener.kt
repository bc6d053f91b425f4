/*
 * Switches the user screen's top bar between two looks as the collapsing toolbar reports its
 * scrims shown or hidden. Shown gives an accent background and a visible shadow and starts
 * translationAnimation; hidden restores a transparent background and hides the shadow.
 */
package app.ui.callbacks

import android.graphics.Color
import android.view.View
import com.selrevik.video.awesome.R
import com.selrevik.video.fragment.UserFragment
import com.selrevik.video.wigets.NestedCollapsingToolbarLayout

internal class UserToolbarCollapseListener(
    private val fragment: UserFragment,
) : NestedCollapsingToolbarLayout.ScrimsShowListener {

    override fun onScrimsShown(nestCollapsingToolbarLayout: NestedCollapsingToolbarLayout, shown: Boolean) {
        if (shown) {
            fragment.binding.topBar.setBackgroundColor(fragment.resources.getColor(R.color.colorAccent))
            fragment.binding.appBarShadow.visibility = View.VISIBLE
            fragment.translationAnimation.start()
        } else {
            fragment.binding.topBar.setBackgroundColor(Color.TRANSPARENT)
            // Cancels only while the animation is running, so an idle animation is left alone.
            if (fragment.translationAnimation.isRunning) {
                fragment.translationAnimation.cancel()
            }
            fragment.binding.appBarShadow.visibility = View.INVISIBLE
        }
    }
}
