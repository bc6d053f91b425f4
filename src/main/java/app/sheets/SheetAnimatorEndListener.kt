package app.sheets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.lifecycle.Lifecycle
import com.maxkeppeler.sheets.core.utils.ValueAnimationListener

class SheetAnimatorEndListener(
    private val sheetListener: ValueAnimationListener,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // The end callback runs only when the lifecycle state is at least STARTED; otherwise it is
        // skipped.
        if (sheetListener.a.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            sheetListener.h()
        }
    }

}
