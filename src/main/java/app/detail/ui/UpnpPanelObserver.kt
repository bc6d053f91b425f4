/*
 * Feeds LiveData updates into the cast panel dialog, with the action code of each observer
 * instance deciding how the untyped value is read. Code 0 treats it as the list of found devices,
 * 1 as the chosen device, 2 as a position tick, and any other code as the remote play state.
 * Choosing a device starts playback of the view model's current series and episode. Position ticks
 * refresh the time labels and bar unless the user is seeking. State changes rewrite the title line
 * and the pause/resume icon, and decide whether the bar accepts touch.
 */
package app.detail.ui

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import com.evlania.candy.upnp.RemoteDevice
import com.evlania.candy.upnp.UpnpService.PlayStates.PlayState
import com.selrevik.video.activity.detail.UpnpPanelDialog
import com.selrevik.video.awesome.R
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.tencent.mars.xlog.Log
import panel.PlaybackSelection

class UpnpPanelObserver(
    private val dialog: UpnpPanelDialog,
    private val action: Int
) : Observer<Any?> {

    @SuppressLint("SetTextI18n")
    override fun onChanged(t: Any?) {
        when (action) {
            0 -> {
                t as List<RemoteDevice>
                // findLastDevice runs only for a non-empty list while positionLive holds at most
                // 1, so list updates after playback has moved past that are ignored; a null
                // positionLive throws here.
                if (t.isNotEmpty() && dialog.viewModel.positionLive.value!! <= 1) {
                    dialog.findLastDevice(t)
                }
            }
            1 -> {
                // A null device leaves the panel untouched; a non-null one shows its name and
                // replays the current series and episode, or logs a warning when either of them is
                // missing.
                t as RemoteDevice?
                if (t != null) {
                    dialog.binding.tvDeviceName.text = t.friendlyName
                    val series = dialog.viewModel.currentPlaying.first
                    val episode = dialog.viewModel.currentPlaying.second
                    if (series != null && episode != null) {
                        dialog.viewModel.play(episode, series, dialog.viewModel.playInfo)
                    } else {
                        Log.w("UpnpPanelDialog", "empty info for upnp : " + dialog.viewModel.currentPlaying)
                    }
                }
            }
            2 -> {
                // The emitted value is only cast, never read; while dialog.seeking is set the tick
                // is dropped, so the label ProgressSeekListener2 writes during a drag is not
                // overwritten.
                t as Int?
                if (!dialog.seeking) {
                    // The position comes from positionLive, not from t, and must be non-null.
                    val progress = dialog.viewModel.positionLive.value!!
                    dialog.binding.current.text = CommonUtil.stringForTime(progress)
                    // The bar receives toPercent of the position, while ProgressSeekListener2
                    // reads the bar back as a percent of duration.
                    dialog.binding.progress.progress = dialog.toPercent(progress)
                    dialog.binding.total.text = CommonUtil.stringForTime(dialog.duration)
                }
            }
            else -> {
                t as PlayState?
                Log.d("UpnpPanelDialog", "dialog receive state : $t")
                // Touch on the progress bar is turned off for every state first, and only the
                // PLAYING branch turns it back on, so the bar can be dragged only during playback.
                dialog.bindProgressTouch(false)
                when (t) {
                    // NONE, CONNECTED and STARTING all put the same placeholder text in the device
                    // name field.
                    PlayState.NONE -> dialog.binding.tvDeviceName.text = "搜索中..."
                    PlayState.CONNECTED -> {
                        dialog.binding.tvDeviceName.text = "搜索中..."
                    }
                    PlayState.STARTING -> {
                        dialog.binding.tvDeviceName.text = "搜索中..."
                    }
                    PlayState.PREPARE -> {
                        // PREPARE and PLAYING build the title from PlaybackSelection's current
                        // series and episode, not from the view model's currentPlaying.
                        dialog.binding.tvMovie.text = "正在连接 : " + dialog.moviePlayingTitle(PlaybackSelection.currentSeries, PlaybackSelection.currentEpisode)
                    }
                    PlayState.PLAYING -> {
                        dialog.bindProgressTouch(true)
                        dialog.binding.tvMovie.text = "正在播放 : " + dialog.moviePlayingTitle(PlaybackSelection.currentSeries, PlaybackSelection.currentEpisode)
                        dialog.binding.ivPauseResume.setImageResource(R.drawable.ic_pause_video)
                    }
                    // PAUSED changes only the icon and keeps whatever title text was shown before.
                    PlayState.PAUSED -> dialog.binding.ivPauseResume.setImageResource(R.drawable.ic_play_video)
                    PlayState.STOP -> {
                        dialog.binding.tvMovie.text = "播放已停止"
                        dialog.binding.ivPauseResume.setImageResource(R.drawable.ic_play_video)
                    }
                    // WRONG_STATE, ERROR, DISCONNECTED and DESTROYED pass the state to
                    // showSelectState, show a status message and reset the icon to play; STOP does
                    // the same without calling showSelectState, and unlisted states change nothing
                    // beyond disabling touch.
                    PlayState.WRONG_STATE -> {
                        dialog.showSelectState(t)
                        dialog.binding.tvMovie.text = "投屏服务状态失效"
                        dialog.binding.ivPauseResume.setImageResource(R.drawable.ic_play_video)
                    }
                    PlayState.ERROR -> {
                        dialog.showSelectState(t)
                        dialog.binding.tvMovie.text = "投屏服务错误"
                        dialog.binding.ivPauseResume.setImageResource(R.drawable.ic_play_video)
                    }
                    PlayState.DISCONNECTED -> {
                        dialog.showSelectState(t)
                        dialog.binding.tvMovie.text = "投屏断开服务"
                        dialog.binding.ivPauseResume.setImageResource(R.drawable.ic_play_video)
                    }
                    PlayState.DESTROYED -> {
                        dialog.showSelectState(t)
                        dialog.binding.tvMovie.text = "服务中断"
                        dialog.binding.ivPauseResume.setImageResource(R.drawable.ic_play_video)
                    }
                    else -> {
                        /* Nothing */
                    }
                }
            }
        }
    }

}
