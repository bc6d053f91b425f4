package app.ui.lambda

import android.view.View
import com.selrevik.video.activity.PlayerLogicView
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.wigets.gsyvideo.LandLayoutVideo
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
import com.shuyu.gsyvideoplayer.listener.LockClickListener
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.tencent.mars.xlog.Log

/**
 * Player listeners of PlayerLogicView. kind 0: lock button, 1: progress, 2: state changes; the
 * episode chooser callback works for any kind.
 */
class EpisodeChooseListener(
    val owner: PlayerLogicView,
    val kind: Int = -1
) : LockClickListener, GSYVideoProgressListener, GSYStateUiListener, LandLayoutVideo.OnChooseEpisodeListener {
    override fun onChoose(target: Episode) {
        val showId = owner.playerVm.showIdLiveData.value
        // A null show id means the player was closed, so the choice is only logged.
        if (showId != null) {
            // videoSourcePage must already hold a value, or the !! throws.
            owner.playerVm.play(showId, target, owner.playerVm.videoSourcePage.value!!)
        } else {
            Log.w("PlayerLogicView", "Had closed player.")
        }
    }

    // A locked screen does not rotate
    override fun onClick(view: View?, lock: Boolean) {
        owner.orientationUtils?.setEnable(!lock)
    }

    override fun onProgress(progress: Long, secProgress: Long, currentPosition: Long, duration: Long) {
        owner.playerVm.updateVideoProgress(currentPosition.toInt(), duration.toInt())
        owner.updateShadowVisibility()
    }

    // The mini bar's play/pause icon and the daily watch time follow the player state
    override fun onStateChanged(state: Int) {
        owner.updatePlayIcon(state)
        owner.playerVm.updateViewTime(state == GSYVideoView.CURRENT_STATE_PLAYING)
    }
}
