package app.ui.callbacks

import android.graphics.Color
import android.view.View
import com.selrevik.video.awesome.R
import com.selrevik.video.fragment.UserFragment
import com.selrevik.video.wigets.NestedCollapsingToolbarLayout

internal class UserToolbarCollapseListener(
    private val fragment: UserFragment,
) : NestedCollapsingToolbarLayout.ScrimsShowListener {

    /**
     * Shown scrims get an accent background, a visible mask and a started animator; hiding
     * reverses each step.
     */
    override fun onScrimsShown(nestCollapsingToolbarLayout: NestedCollapsingToolbarLayout, shown: Boolean) {
        if (shown) {
            fragment.binding.toolbarBg.setBackgroundColor(fragment.resources.getColor(R.color.colorAccent))
            fragment.binding.toolbarMask.visibility = View.VISIBLE
            fragment.translationAnimator.start()
        } else {
            fragment.binding.toolbarBg.setBackgroundColor(Color.TRANSPARENT)
            // Cancel only when running.
            if (fragment.translationAnimator.isRunning) {
                fragment.translationAnimator.cancel()
            }
            fragment.binding.toolbarMask.visibility = View.INVISIBLE
        }
    }
}
