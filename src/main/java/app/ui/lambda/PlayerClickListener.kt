/*
 * Handles clicks on several player controls, and the constructor's type chooses the branch: 0
 * returns to portrait and, when offline, lets the activity dismiss the player; 1 is the cast
 * button; 2 dispatches on the view id; 3 toggles play; 4 closes the player; any other value goes
 * landscape and fullscreen. Each branch works on the owning PlayerLogicView through run.
 */
package app.ui.lambda

import android.view.View
import app.storage.SessionManager
import app.storage.SettingsStore
import com.selrevik.video.activity.PlayerLogicView
import com.selrevik.video.awesome.R
import com.selrevik.video.view.dialog.ConfirmDialog
import statistics.StatisticsManager
import app.toast.NetworkUtils

class PlayerClickListener(
    val owner: PlayerLogicView,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        owner.run {
            when (type) {
                0 -> {
                    if (orientationUtils != null) {
                        orientationUtils!!.backToProtVideo()
                    }
                    if (!NetworkUtils.isNetworkAvailable(binding.root.context, false)) {
                        requireActivity().dismissPlayerIfNeeded()
                    }
                }
                1 -> {
                    // Without a session only the login check runs; nothing is logged or cast.
                    if (!SessionManager.isLoggedIn()) {
                        requireActivity().checkLogin()
                        return
                    }

                    StatisticsManager.logEvent("click_tv_cast", null)

                    val lastDevice = SettingsStore.lastUpnpDevice
                    // Null, empty or blank device names count as no saved device and go to
                    // onPrepared; otherwise local playback pauses before onRelease.
                    if (lastDevice.isNullOrBlank()) {
                        onPrepared()
                    } else {
                        // pause local playback
                        getCurPlay().onVideoPause()
                        onRelease()
                    }
                }
                2 -> {
                    // A null view throws here; ids not listed do nothing.
                    when (view!!.id) {
                        R.id.next -> {
                            playerVm.playNextEpisode()
                        }
                        R.id.tv_choose_ep -> {
                            val episode = playerVm.playEpisodeLive.value
                            // An empty list becomes null, so the chooser opens only when an
                            // episode and a non-empty list are known.
                            val episodes = playerVm.episodesLive.value?.takeIf { it.isNotEmpty() }
                            if (episode != null && episodes != null) {
                                binding.videoView.showChooseEpisodes(episode, episodes, EpisodeChooseListener(this))
                            }
                        }
                        R.id.tv_speed -> {
                            binding.videoView.showSpeedSelect()
                        }
                    }
                }
                3 -> {
                    togglePlayPause()
                }
                4 -> {
                    // While casting is active, a confirm dialog with PlayerRetryAction and
                    // PlayerResetAction as its callbacks replaces the direct close.
                    if (upnpVm.isUpnpActive(false)) {
                        val title = requireActivity().getString(R.string.both_close_upnp_close)
                        val cancelText = requireActivity().getString(R.string.keep_upnp)
                        val confirmText = requireActivity().getString(R.string.all_close)

                        ConfirmDialog(title, cancelText, confirmText, PlayerRetryAction(this), PlayerResetAction(this))
                            .show(requireActivity().supportFragmentManager, "upnp_clos_confirm")
                    } else {
                        requireActivity().closePlayer()
                    }
                }
                else -> {
                    // With a null orientationUtils the check passes, but the safe call skips
                    // rotation; fullscreen still starts.
                    if (orientationUtils?.getIsLand() != 1) {
                        // 直接横屏
                        orientationUtils?.resolveByClick()
                    }

                    // 第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                    binding.videoView.startWindowFullscreen(binding.videoView.context, true, true)
                }
            }
        }
    }
}
