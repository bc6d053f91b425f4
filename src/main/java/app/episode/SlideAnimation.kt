/*
 * Uses slide-in-right for enter and popEnter, and slide-out-right for exit and popExit.
 */
package app.episode

import androidx.navigation.AnimBuilder
import com.selrevik.video.awesome.R

object SlideAnimation : (AnimBuilder) -> Unit {
    override fun invoke(builder: AnimBuilder) {
        builder.exit = R.anim.slide_out_right
        builder.enter = R.anim.slide_in_right
        builder.popEnter = R.anim.slide_in_right
        builder.popExit = R.anim.slide_out_right
    }
}
