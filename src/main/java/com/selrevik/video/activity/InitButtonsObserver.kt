/*
 * Mirrors favoriteState on the star button: only a value of exactly 1 shows the starred icon,
 * while 0, any other number or null shows the plain star.
 */
package com.selrevik.video.activity

import androidx.lifecycle.Observer
import com.selrevik.video.awesome.R

class InitButtonsObserver(private val playerLogicView: PlayerLogicView) : Observer<Int?> {
    override fun onChanged(integer: Int?) {
        playerLogicView.binding.videoView.starButton
            .setImageResource(if (integer != null && integer == 1) R.drawable.ic_starred else R.drawable.ic_star)
    }
}
