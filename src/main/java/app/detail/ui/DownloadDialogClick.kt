/*
 * Handles clicks on a DownloadSeriesDialog, with one instance per button whose integer action code
 * picks the behaviour. Code 0 starts the download, asking for confirmation first when there are
 * more than ten episodes. Code 1 goes to the download screen, and code 2 hides the bottom sheet.
 * Any other code opens a resolution picker for each episode introduction page in the detail
 * container. The confirmation path needs the dialog's owner activity to be a FragmentActivity, and
 * the navigation and picker paths act only when it is a MainActivity.
 */
package app.detail.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.activity.detail.DownloadSeriesDialog
import com.selrevik.video.awesome.R
import com.selrevik.video.fragment.home.EpisodeIntroduction
import com.selrevik.video.fragment.home.EpisodeIntroductionResolutionDiffCallback
import com.selrevik.video.fragment.home.EpisodeIntroductionResolutionDialog
import com.selrevik.video.view.dialog.ConfirmDialog
import app.episode.PlaySourceSelectListener

class DownloadDialogClick(
    val dialog: DownloadSeriesDialog,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // For example, 11 episodes shows the confirmation and starts only when confirmed,
                // while exactly 10 starts at once.
                if (dialog.episodes.size > 10) {
                    ConfirmDialog(
                        "确定要下载${dialog.episodes.size}集视频？",
                        "确定",
                        "取消",
                        TaskAction(){
                            dialog.startDownload()
                        },
                        null
                    ).show(
                        (dialog.ownerActivity as FragmentActivity).supportFragmentManager,
                        "confirm_download"
                    )
                } else {
                    dialog.startDownload()
                }
            }

            1 -> {
                // With any other owner, nothing happens and the dialog stays open.
                if (dialog.ownerActivity is MainActivity) {
                    dialog.dismiss()
                    (dialog.ownerActivity as MainActivity).navigateToDownload(dialog.series.showIdCode, 0)
                }
            }

            2 -> {
                dialog.sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }

            else -> {
                // Every action other than 0, 1 or 2 reaches this branch, including negative codes.
                // The arrow is turned up even when no picker ends up shown.
                dialog.binding2.resolutionArrow.setImageResource(R.drawable.ic_solid_arrow_up)
                val activity = dialog.ownerActivity
                if (activity is MainActivity) {
                    // The index is read once, so every picker opened below gets the same index.
                    val epIndex = dialog.resolutionIndex
                    // open the resolution picker for each episode introduction in the detail container
                    activity.supportFragmentManager
                        .findFragmentById(R.id.movie_detail_fragment_container)
                        ?.childFragmentManager
                        ?.fragments
                        ?.forEach { parent ->
                            val item = with(activity) { parent.childFragmentManager.findPageFragment(0) } as? EpisodeIntroduction
                            item?.let {
                                // The return skips only this fragment when its series has not
                                // loaded yet, and the loop moves on to the next fragment.
                                val series = it.viewModel.series.value ?: return@forEach
                                val resolutions = series.playResolutions.orEmpty()
                                // The label's current text is passed as the resolution already
                                // chosen.
                                val after = it.binding.tvResolution.text.toString()
                                EpisodeIntroductionResolutionDialog(
                                    epIndex,
                                    it.requireActivity(),
                                    after,
                                    resolutions,
                                    EpisodeIntroductionResolutionDiffCallback(),
                                    PlaySourceSelectListener(epIndex, it, series)
                                ).show()
                            }
                        }
                }
            }
        }
    }

}
