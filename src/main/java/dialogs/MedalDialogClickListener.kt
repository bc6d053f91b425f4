/*
 * Handles clicks in MedalDialog: type 0 hides the bottom sheet, and any other value toggles
 * whether the shown medal is worn. The toggle flips the medal's adorn flag locally and redraws at
 * once. The server update runs in the view model's scope, and only for a logged-in user.
 */
package dialogs

import android.view.View
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.selrevik.video.view.dialog.MedalDialog
import kotlinx.coroutines.launch
import app.storage.SessionManager

class MedalDialogClickListener(val dialog: MedalDialog, val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                dialog.behavior.state = BottomSheetBehavior.STATE_HIDDEN
            }

            else -> {
                val viewModel = dialog.viewModel
                val medalId = dialog.medal.medalId
                // This is read before the flag is flipped below, so adornMedal receives the state
                // from before this click. For example, adorn 1 sends adornMedal(true, id) and then
                // sets adorn to 0.
                val adorned = dialog.medal.adorn == 1
                // 仅登录后才同步佩戴状态
                if (SessionManager.isLoggedIn()) {
                    // launch returns immediately, so the local flip and redraw below do not wait
                    // for the request.
                    viewModel.viewModelScope.launch { viewModel.adornMedal(adorned, medalId) }
                }
                // Any value other than 1 counts as not worn and becomes 1.
                if (dialog.medal.adorn == 1) {
                    dialog.medal.adorn = 0
                } else {
                    dialog.medal.adorn = 1
                }
                // Redraws from the flipped flag whether or not a request was sent.
                dialog.updateWearState()
            }
        }
    }
}
