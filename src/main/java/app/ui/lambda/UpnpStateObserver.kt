/*
 * Observes cast state for the owning PlayerLogicView in one of two modes chosen by type. Type 0
 * expects a UpnpService play state and maps it to a title text, a flag and a GSY player state for
 * the play icon. Any other type ignores the value. While casting is active, it shows the playing
 * icon and the cast title, and sets the mini progress bar to the remote progress as a percentage.
 */
package app.ui.lambda

import androidx.lifecycle.Observer
import com.evlania.candy.upnp.UpnpService
import com.selrevik.video.activity.PlayerLogicView
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.tencent.mars.xlog.Log

class UpnpStateObserver(
    val owner: PlayerLogicView,
    val type: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                // The cast accepts null; null and any state not listed fall through to the empty
                // else branch and change nothing.
                val state = t as UpnpService.PlayStates.PlayState?
                Log.d("PlayerLogicView", "player view receive state : $state")

                owner.run {
                    when (state) {
                        // Setup states show the search text with the preparing icon; the flag
                        // passed to updateTitleAndEpisode is true only for PLAYING and PAUSED.
                        UpnpService.PlayStates.PlayState.NONE,
                        UpnpService.PlayStates.PlayState.CONNECTED,
                        UpnpService.PlayStates.PlayState.STARTING -> {
                            updateTitleAndEpisode("投屏设备搜索中", false)
                            updatePlayIcon(StandardGSYVideoPlayer.CURRENT_STATE_PREPAREING)
                        }
                        UpnpService.PlayStates.PlayState.PREPARE -> {
                            updateTitleAndEpisode("投屏连接中", false)
                            updatePlayIcon(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING_BUFFERING_START)
                        }
                        UpnpService.PlayStates.PlayState.PLAYING -> {
                            // A missing current item or title shows as the text null in the title.
                            val title = upnpVm.currentPlaying()?.first?.showTitle
                            updateTitleAndEpisode("投屏播放 : ${title}", true)
                            updatePlayIcon(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING)
                        }
                        UpnpService.PlayStates.PlayState.PAUSED -> {
                            updateTitleAndEpisode("投屏播放暂停", true)
                            updatePlayIcon(StandardGSYVideoPlayer.CURRENT_STATE_PAUSE)
                        }
                        UpnpService.PlayStates.PlayState.STOP -> {
                            updateTitleAndEpisode("播放已停止", false)
                            updatePlayIcon(StandardGSYVideoPlayer.CURRENT_STATE_AUTO_COMPLETE)
                        }
                        // The four failure states all show the error icon and differ only in their
                        // text.
                        UpnpService.PlayStates.PlayState.WRONG_STATE ->{
                            updateTitleAndEpisode("投屏服务状态失效", false)
                            updatePlayIcon(StandardGSYVideoPlayer.CURRENT_STATE_ERROR)
                        }
                        UpnpService.PlayStates.PlayState.ERROR ->{
                            updateTitleAndEpisode("投屏服务错误", false)
                            updatePlayIcon(StandardGSYVideoPlayer.CURRENT_STATE_ERROR)
                        }
                        UpnpService.PlayStates.PlayState.DISCONNECTED ->{
                            updateTitleAndEpisode("投屏断开服务", false)
                            updatePlayIcon(StandardGSYVideoPlayer.CURRENT_STATE_ERROR)
                        }
                        UpnpService.PlayStates.PlayState.DESTROYED -> {
                            updateTitleAndEpisode("投屏服务中断", false)
                            updatePlayIcon(StandardGSYVideoPlayer.CURRENT_STATE_ERROR)
                        }
                        else -> {
                        }
                    }
                }
            }
            else -> {
                owner.run {
                    if (upnpVm.isUpnpActive(false)) {
                        updatePlayIcon(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING)
                        val title = upnpVm.currentPlaying()?.first?.showTitle
                        updateTitleAndEpisode("投屏播放 : ${title}", true)

                        // remoteProgress must hold a value here, otherwise !! throws.
                        val remoteProgress = upnpVm.remoteProgress().value!!
                        // prefer the remote duration, fall back to the other known one
                        var duration = 0
                        // Example: remoteDuration 0, mediaDuration 200 and progress 50 give 50 /
                        // 200 * 100 = 25 percent; with both durations 0 the bar is set to 0
                        // instead of dividing by zero.
                        if (upnpVm.remoteDuration > 0) {
                            duration = upnpVm.remoteDuration
                        } else if (upnpVm.mediaDuration > 0) {
                            duration = upnpVm.mediaDuration
                        }
                        // Float division keeps the fraction until truncation, so 1 of 3 gives 33
                        // rather than 0.
                        binding.miniProgressbar.progress = if (duration > 0) (remoteProgress.toFloat() / duration * 100).toInt() else 0
                    }
                }
            }
        }
    }
}
