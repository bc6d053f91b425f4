/*
 * Moves MainActivity's layout between player states, but only while the comment panel is shown.
 * The current display mode picks the branch: Unset and Minibar each have their own MotionLayout
 * transition, and any other mode does nothing. In either branch, mode 5 hands off to
 * switchPlayerMode or moveToSmallWindow. Any other mode animates to a comment end state or back to
 * the plain one.
 */
package app.ui.lambda

import com.selrevik.video.activity.MainActivity
import com.selrevik.video.awesome.R
import com.selrevik.video.viewmodel.home.DisplayMode

class PopupTransitionAction(private val activity: MainActivity) {
    // mode 5 leaves the comment popup, mode 3 shows the comments next to the player
    suspend operator fun invoke(mode: Int): Unit = with(activity) {
        if (!commentViewModel.isCommentShown) {
            return@with
        }
        when (homeViewModel.state.value) {
            DisplayMode.Unset -> {
                if (mode == 5) {
                    switchPlayerMode(true)
                } else {
                    val shouldShowComment = mode == 3
                    if (homeViewModel.state.value != DisplayMode.Unset) {
                        return@with
                    }
                    binding.rootMotionLayout.setTransition(R.id.normal_to_pop_comment)
                    // For example, in Unset mode 3 ends at normal_and_pop_comment, while mode 4
                    // ends at popup_start.
                    val endState = if (shouldShowComment) R.id.normal_and_pop_comment else R.id.popup_start
                    binding.rootMotionLayout.transitionToState(endState)
                }
            }
            DisplayMode.Minibar -> {
                if (mode == 5) {
                    moveToSmallWindow(true, 0)
                } else {
                    val shouldShowComment = mode == 3
                    if (homeViewModel.state.value != DisplayMode.Minibar) {
                        return@with
                    }
                    binding.rootMotionLayout.setTransition(R.id.min_to_pop_comment)
                    val endState = if (shouldShowComment) R.id.min_and_pop_comment else R.id.min
                    binding.rootMotionLayout.transitionToState(endState)
                }
            }
            else -> Unit
        }
    }
}
