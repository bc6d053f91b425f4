/*
 * Keeps the owning PlayerLogicView and its view model in step with playback events. Completion
 * advances to the next episode. Entering and leaving fullscreen update titles, shadow, orientation
 * and system bars, and record the tab index as 1 or 0. Preparation sets Exo seeks to key frames,
 * and errors save the position for a resume.
 */
package app.ui.lambda

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.exoplayer2.SeekParameters
import com.selrevik.video.activity.PlayerLogicView
import com.selrevik.video.awesome.R
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class PlayerEventHandler(
    val owner: PlayerLogicView
) : GSYSampleCallBack() {
    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        // 刷新历史总进度为0
        owner.playerVm.updateVideoProgress(0, 0)
        owner.playerVm.playNextEpisode()
    }

    override fun onStartPrepared(url: String?, vararg objects: Any?) {
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        owner.run {
            updateShadowVisibility()
            updateTitleText()
            orientationUtils?.backToProtVideo()

            playerVm.lastTabIndexLiveData.value = 0

            val currentActivity = binding.root.context as Activity
            // API 30 and above restore the system bars through the insets controller; older
            // versions put back savedUiVisibility, and if that is null the flags are left
            // unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowCompat.setDecorFitsSystemWindows(currentActivity.window, true)
                WindowInsetsControllerCompat(
                    currentActivity.window,
                    binding.root
                ).show(WindowInsetsCompat.Type.systemBars())
            } else {
                savedUiVisibility?.let {
                    currentActivity.window.decorView.systemUiVisibility = it
                }
            }
        }
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
        owner.run {
            orientationUtils?.isEnable = binding.videoView.isRotateWithSystem

            // Only the Exo2 player takes seek parameters; any exception from setting them is
            // swallowed, so preparation goes on.
            if (binding.videoView.gsyVideoManager.player is Exo2PlayerManager) {
                try {
                    // 设置seek时直接定位到关键帧
                    (binding.videoView.gsyVideoManager.player as Exo2PlayerManager).setSeekParameter(
                        SeekParameters.NEXT_SYNC
                    )
                } catch (e: Exception) {
                    //ignore
                }
            }
        }
    }

    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
        owner.run {
            updateTitleText()

            updateNextButtonVisibility()

            // Immersive mode and the shadow update run only when the current player really is
            // fullscreen.
            if (getCurPlay().isIfCurrentIsFullscreen) {
                setImmersiveMode()
                updateShadowVisibility()
            }

            playerVm.lastTabIndexLiveData.value = 1
        }
    }

    override fun onPlayError(url: String?, vararg objects: Any?) {
        owner.run {
            getCurPlay().findViewById<View>(R.id.view_shadow).visibility = View.GONE

            // Both LiveData values must be set, otherwise !! throws; duration is unused. A
            // position of 0 or less saves no record, and the player then seeks to savedPosition on
            // its next start.
            val (position, duration) = playerVm.videoPosition.value!! to playerVm.videoDuration.value!!
            position.takeIf { it > 0 }?.let { saveRecord(it) }

            getCurPlay().setSeekOnStart(savedPosition)
        }
    }
}
