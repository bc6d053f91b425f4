package app.ui.lambda

import android.view.View

/**
 * Set on the feedback screen's loading cover: takes taps while a send runs, so the form below
 * can't be touched; the cover is hidden by ResultObserver when the result comes.
 */
class FeedbackDismissListener : View.OnClickListener {
    override fun onClick(v: View) {
    }

    companion object {
        @JvmField
        val INSTANCE = FeedbackDismissListener()
    }
}
