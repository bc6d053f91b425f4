package app.sheets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.lifecycle.Lifecycle

// Takes the lifecycle and end callback of a ValueAnimationListener (private in the library).
class SheetAnimatorEndListener(
    private val lifecycle: Lifecycle,
    private val endListener: () -> Unit,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // The end callback runs only when the lifecycle state is at least STARTED; otherwise it is
        // skipped.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            endListener()
        }
    }

}
