/*
 * Navigation options that apply the slide transition animations.
 */
package app.episode

import androidx.navigation.NavOptionsBuilder

object NavSlideOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.anim(SlideAnimation)
    }
}
