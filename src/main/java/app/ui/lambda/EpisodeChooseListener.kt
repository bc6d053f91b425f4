package app.ui.lambda

import com.selrevik.video.activity.PlayerLogicView
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.wigets.gsyvideo.LandLayoutVideo
import com.tencent.mars.xlog.Log
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener as ShowSelectListener
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener as SpeedSelectListener
import com.shuyu.gsyvideoplayer.listener.LockClickListener as EpisodeSelectListener

class EpisodeChooseListener(
    val owner: PlayerLogicView
) : EpisodeSelectListener, SpeedSelectListener, ShowSelectListener, LandLayoutVideo.OnChooseEpisodeListener {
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
}
