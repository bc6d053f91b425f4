/*
 * Sets navigation animations: slide_in_right for enter and popEnter, slide_out_right for exit and
 * popExit.
 */
package com.selrevik.video.fragment.home

import androidx.navigation.AnimBuilder
import com.selrevik.video.awesome.R

object SlideAnimConfig : Function1<AnimBuilder, Unit> {
    override fun invoke(builder: AnimBuilder) {
        builder.exit = R.anim.slide_out_right
        builder.enter = R.anim.slide_in_right
        builder.popEnter = R.anim.slide_in_right
        builder.popExit = R.anim.slide_out_right
    }
}
