/*
 * Handles the two click actions of the feedback screen, chosen by kind. 0 closes the activity. Any
 * other value reads the typed feedback and contact text and submits them, showing the loading
 * overlay until ResultObserver hides it when the result arrives.
 */
package app.ui.lambda

import android.view.View
import app.common.showFailureToastResDefault
import com.selrevik.video.activity.FeedbackActivity
import com.selrevik.video.awesome.R

class FeedbackClickListener(
    private val activity: FeedbackActivity,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                activity.finish()
            }

            else -> {
                val content = activity.binding.editFeedback.text.toString()
                // Text that is empty or only whitespace is refused with a toast, and nothing is
                // sent.
                if (content.isBlank()) {
                    showFailureToastResDefault(R.string.fbk_no_content)
                } else {
                    activity.binding.includeDataLoading.root.visibility = View.VISIBLE
                    val source = activity.binding.editContact.text.toString()
                    // The contact field may be empty; only the feedback text is checked.
                    activity.viewModel.submitFeedback(content, source).observe(activity, ResultObserver(activity))
                }
            }
        }
    }
}
