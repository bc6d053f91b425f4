/*
 * Routes LiveData results back to the screen or view model that requested them. Each constructor
 * fixes a kind code and an owner. onChanged switches on that code, casts the owner and the value
 * to the types that branch expects, and then updates UI or view-model state. It covers feedback
 * submission, version checks, UPnP device lists, favorite and history refreshes, comment episode
 * selection and UPnP state. The casts are unchecked, so the observed LiveData's value type must
 * match the constructor used.
 */
package app.ui.lambda

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import app.common.showFailureToast
import app.common.showFailureToastResDefault
import app.common.showSuccessToastRes
import app.common.AppConfig
import app.framework.Framework
import app.paging.ListAction
import resource.ApiError
import resource.ExceptionResult
import resource.Resource
import resource.Success
import app.toast.CollectionUtils
import panel.UpnpClient
import com.selrevik.video.activity.FeedbackActivity
import com.selrevik.video.activity.SettingActivity
import com.selrevik.video.activity.detail.UpnpSearchDialog
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.netapi.response.VersionResponse
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.bean.parcel.VersionInfo
import com.selrevik.video.fragment.FavoriteFragment
import com.selrevik.video.fragment.HistoryFragment
import com.selrevik.video.fragment.home.CommentDetailNavHostFragment
import com.selrevik.video.view.dialog.ConfirmDialog
import com.selrevik.video.viewmodel.UpnpViewModel
import com.selrevik.video.viewmodel.VideoFavoriteViewModel
import com.selrevik.video.viewmodel.VideoHistoryViewModel
import com.tencent.mars.xlog.Log

/** Observer shared by several screens; [kind] selects which owner [target] is and how a value is handled. */
class ResultObserver<T> : Observer<T> {

    /**
     * Set once per constructor: 0 feedback, 1 settings, 2 UPnP search dialog, 3 favorites, 4
     * history, 5 comment host, 6 UPnP view model.
     */
    private val kind: Int
    /**
     * Stored as Any and cast back in onChanged. The observer holds this owner strongly for as long
     * as it is registered.
     */
    private val target: Any

    constructor(activity: FeedbackActivity) {
        kind = 0
        target = activity
    }

    constructor(activity: SettingActivity) {
        kind = 1
        target = activity
    }

    constructor(dialog: UpnpSearchDialog) {
        kind = 2
        target = dialog
    }

    constructor(fragment: FavoriteFragment) {
        kind = 3
        target = fragment
    }

    constructor(fragment: HistoryFragment) {
        kind = 4
        target = fragment
    }

    constructor(fragment: CommentDetailNavHostFragment) {
        kind = 5
        target = fragment
    }

    constructor(viewModel: UpnpViewModel) {
        kind = 6
        target = viewModel
    }

    /**
     * The branch depends on kind, not on the runtime type of value. A value of an unexpected type
     * fails at the cast with a ClassCastException.
     */
    override fun onChanged(value: T) {
        when (kind) {
            0 -> {
                val activity = target as FeedbackActivity
                // Hiding the overlay shown by FeedbackClickListener comes before the result is
                // inspected, so the overlay disappears on success, on error and on any other
                // state.
                val result = value as Resource<*>?
                activity.binding.includeDataLoading.root.visibility = View.GONE
                // A null value or any other Resource subtype reaches the empty branch, so only the
                // overlay is hidden.
                when (result) {
                    is Success<*> -> {
                        showSuccessToastRes(R.string.fbk_succeed)
                        activity.finish()
                    }

                    is ApiError -> {
                        Log.e(activity.simpleClassName, "submit feedback failed: ${result.code}, ${result.msg}")
                        // When the server sends no message, the toast shows empty text.
                        showFailureToast(result.msg ?: "")
                    }

                    is ExceptionResult -> {
                        Log.e(activity.simpleClassName, "submit feedback failed: ${result.code}, ${result.exception}")
                        showFailureToastResDefault(R.string.fbk_failure)
                    }

                    else -> {}
                }
            }

            1 -> {
                val activity = target as SettingActivity
                val result = value as Resource<*>?
                if (result is Success<*>) {
                    // A null entity is handled the same way as one without a url: the user is told
                    // the app is already the latest version.
                    val entity = (result.data as VersionResponse).entity as VersionInfo?
                    // Only an entry with a download url counts as an available update
                    val info = entity?.takeIf { CollectionUtils.isNotEmpty(it.url) }
                    if (info != null) {
                        // An update is offered only when the server's versionCode is strictly
                        // greater than the installed one; an equal code reports the app as latest.
                        if (info.versionCode > AppConfig.getVersionCode()) {
                            // updateType 2 marks a forced update. For example, updateType 2 gives
                            // res_force_upgradable and a null negative text, so no cancel button
                            // appears, while updateType 1 gives res_upgradable plus cancel.
                            val force = info.updateType == 2
                            val content = info.content.orEmpty()
                            val positiveRes = if (!force) R.string.res_upgradable else R.string.res_force_upgradable
                            val positiveText = Framework.context.getString(positiveRes)
                            val negativeText = if (!force) Framework.context.getString(R.string.cancel) else null
                            val dialog: DialogFragment = ConfirmDialog(
                                content,
                                positiveText,
                                negativeText,
                                UpdateDownloadAction(activity, info),
                                ForcedKillAction(force)
                            )
                            // Making the dialog non-cancelable means back presses and outside taps
                            // cannot close it, so one of its buttons must be chosen.
                            dialog.isCancelable = false
                            dialog.show(activity.supportFragmentManager, null)
                        } else {
                            showSuccessToastRes(R.string.app_already_latest_version)
                        }
                    } else {
                        showSuccessToastRes(R.string.app_already_latest_version)
                    }
                }
            }

            2 -> {
                val dialog = target as UpnpSearchDialog
                // Because of erasure, only the list itself is cast here. A wrong element type
                // surfaces only when showDevices reads an element.
                @Suppress("UNCHECKED_CAST")
                dialog.showDevices(value as List<com.evlania.candy.upnp.RemoteDevice>)
            }

            3 -> {
                val fragment = target as FavoriteFragment
                // The emitted value is ignored. Any emission dismisses the loading dialog and
                // reloads the favorites list from the start.
                fragment.loadingDialog.dismiss()
                (fragment.viewModel as VideoFavoriteViewModel).dispatch(ListAction.Refresh())
            }

            4 -> {
                val fragment = target as HistoryFragment
                // Same handling as favorites: any emission dismisses the dialog and refreshes the
                // history list.
                fragment.loadingDialog.dismiss()
                (fragment.viewModel as VideoHistoryViewModel).dispatch(ListAction.Refresh())
            }

            5 -> {
                val fragment = target as CommentDetailNavHostFragment
                // A null episode leaves both the sheet state and the selection unchanged.
                val episode = value as Episode?
                if (episode != null) {
                    // The sheet state is set before the selected episode is published to the
                    // comment view model.
                    fragment.setSheetState(5)
                    fragment.commentViewModel.selectedEpisode.update(episode)
                }
            }

            else -> {
                // Only state 0 acts; null or any other value does nothing.
                val state = value as Int?
                if (state != null && state == 0) {
                    // Passing null removes every pending callback and message on UpnpClient's
                    // handler before the refresh.
                    UpnpClient.safeHandler.removeCallbacksAndMessages(null)
                    val deviceId = UpnpClient.sessionId
                    if (deviceId != null) {
                        // The refresh is skipped when there is no session id or no upnpService.
                        UpnpClient.upnpService?.refresh(deviceId)
                    }
                }
            }
        }
    }
}
