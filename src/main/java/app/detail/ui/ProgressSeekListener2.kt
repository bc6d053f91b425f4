/*
 * Updates the cast panel's current-time label while the user drags the progress bar; start and
 * stop of tracking do nothing.
 */
package app.detail.ui

import android.widget.SeekBar
import com.selrevik.video.activity.detail.UpnpPanelDialog
import com.shuyu.gsyvideoplayer.utils.CommonUtil

class ProgressSeekListener2(private val dialog: UpnpPanelDialog) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // Progress is a percent of the dialog's duration: duration 120000 and progress 25 give
            // 120000 * 25 / 100 = 30000, multiplied first so integer division keeps the precision.
            dialog.binding.current.text = CommonUtil.stringForTime(dialog.duration * progress / 100)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) { /* ignore */
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) { /* ignore */
    }
}
