/*
 * Routes ValueAnimator updates to one of two targets chosen at construction. The first is a
 * sheets-library ValueAnimationListener, whose private lifecycle and update callback are fetched
 * by name. The second is a fragment whose activity status bar color follows the animation.
 */
package app.sheets

import app.calendar2.privateField
import android.animation.ValueAnimator
import androidx.lifecycle.Lifecycle
import com.maxkeppeler.sheets.core.utils.ValueAnimationListener
import com.selrevik.video.fragment.home.CommentDetailNavHostFragment

/**
 * kind is 0 for a ValueAnimationListener owner and 1 for a CommentDetailNavHostFragment owner;
 * owner is cast back according to kind.
 */
class AnimatorUpdateDispatcher private constructor(
    private val kind: Int,
    private val owner: Any,
) : ValueAnimator.AnimatorUpdateListener {
    constructor(listener: ValueAnimationListener) : this(0, listener)
    constructor(fragment: CommentDetailNavHostFragment) : this(1, fragment)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val l = owner as ValueAnimationListener
                // Updates are dropped unless the listener's lifecycle is at least STARTED. The
                // callback then receives the animated value, which must be a Float.
                if ((privateField(l, "lifecycle") as Lifecycle).currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    @Suppress("UNCHECKED_CAST")
                    (privateField(l, "updateListener") as (Float) -> Unit)(animation.animatedValue as Float)
                }
            }

            else -> {
                val f = owner as CommentDetailNavHostFragment
                // The animated value must be an Int color; requireActivity throws if the fragment
                // is no longer attached.
                f.requireActivity().window.statusBarColor = animation.animatedValue as Int
            }
        }
    }
}
