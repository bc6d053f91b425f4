/*
 * Routes a CompoundButton check change to one of two owners, picked by constructor: a
 * ConfirmDialog's checkedListener or LandLayoutVideo's handler. The constructor records a type tag
 * next to the target, and onCheckedChanged casts the target by that tag.
 */
package dialogs

import android.widget.CompoundButton
import com.selrevik.video.view.dialog.ConfirmDialog
import com.selrevik.video.wigets.gsyvideo.LandLayoutVideo

class ConfirmDialogCheckListener : CompoundButton.OnCheckedChangeListener {
    /**
     * 0 when built for a ConfirmDialog, 1 for a LandLayoutVideo. It is set only in the
     * constructors, together with target, so the cast in onCheckedChanged always matches.
     */
    val type: Int
    val target: Any

    constructor(dialog: ConfirmDialog) {
        type = 0
        target = dialog
    }

    constructor(video: LandLayoutVideo) {
        type = 1
        target = video
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (type) {
            // Nothing happens if the dialog has no checkedListener set.
            0 -> (target as ConfirmDialog).checkedListener?.onCheckedChanged(buttonView, isChecked)
            else -> LandLayoutVideo.handleCheckedChanged(target as LandLayoutVideo, buttonView, isChecked)
        }
    }
}
