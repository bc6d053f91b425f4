package app.toast

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Shows and hides the soft keyboard. */
object KeyboardUtils {

    /** Hides the keyboard opened for [view], or for the focused view when none is given. */
    fun hide(activity: Activity, view: View? = null) {
        val target = view ?: activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(target.windowToken, 0)
    }

    fun hideKeyboard(activity: Activity) = hide(activity)

    /** Focuses [view] and opens the keyboard for it. */
    fun showKeyboard(context: Context, view: View) {
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun show(activity: Activity, view: View) = showKeyboard(activity, view)

    fun showSoftInput(activity: Activity, view: View) = showKeyboard(activity, view)

    /** Opens the keyboard after [delayMillis], once the view is laid out. */
    fun showKeyboardDelayed(handler: Handler, activity: Activity, view: View, delayMillis: Long) {
        handler.postDelayed({ showKeyboard(activity, view) }, delayMillis)
    }

    fun showSoftInput(handler: Handler, activity: Activity, view: View, delayMillis: Long) =
        showKeyboardDelayed(handler, activity, view, delayMillis)

    /** As [showKeyboardDelayed], on a scope that drops the call when it is cancelled. */
    fun showKeyboard(scope: CoroutineScope, activity: Activity, view: View, delayMillis: Long) {
        scope.launch {
            delay(delayMillis)
            showKeyboard(activity, view)
        }
    }
}
