/*
 * Keeps the UPnP control layout's elapsed-time label in step with a user drag on its seek bar, and
 * ignores touch start and stop.
 */
package app.detail.ui

import android.widget.SeekBar
import com.selrevik.video.activity.detail.UpnpControlLayout
import com.shuyu.gsyvideoplayer.utils.CommonUtil

class ProgressSeekListener(private val layout: UpnpControlLayout) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // Progress is a percentage of duration: with a duration of 200000 and progress 25, the
            // label formats 50000.
            layout.binding.current.text = CommonUtil.stringForTime(layout.duration * progress / 100)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // ignore
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // ignore
    }
}
