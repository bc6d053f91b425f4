package app.common

import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selrevik.video.awesome.R
import app.common.AppConfig
import app.toast.showViewToast

fun showToast(
    message: String,
    @DrawableRes background: Int,
    longDuration: Boolean
) {
    // With a null parent, the layout_ attributes on the layout's root view are ignored.
    val view: View = View.inflate(AppConfig.context, R.layout.toast_message, null)
    view.findViewById<TextView>(R.id.tv_msg)?.apply {
        setBackgroundResource(background)
        text = message
    }
    if (longDuration)
        // Always centered with zero offset; only the duration varies.
        showViewToast(view, Gravity.CENTER, 0, 0, Toast.LENGTH_LONG)
    else
        showViewToast(view, Gravity.CENTER, 0, 0, Toast.LENGTH_SHORT)
}

/**
 * The string resolves through the app-wide context, so no Activity is needed.
 */
fun showFailureToastRes(@StringRes messageId: Int, longDuration: Boolean = false) {
    showToast(AppConfig.context.getString(messageId), R.drawable.toast_failure_bg, longDuration)
}

/** The failure toast for a string resource, short by default: the name most callers use. */
fun showFailureToastResDefault(@StringRes messageId: Int, longDuration: Boolean = false) =
    showFailureToastRes(messageId, longDuration)

fun showFailureToast(message: String, longDuration: Boolean = false) {
    showToast(message, R.drawable.toast_failure_bg, longDuration)
}

fun showSuccessToastRes(@StringRes messageId: Int, longDuration: Boolean = false) {
    showToast(AppConfig.context.getString(messageId), R.drawable.toast_succeed_bg, longDuration)
}
