/*
 * Updates the app from SettingActivity by showing an upgrading toast and downloading through the
 * activity's homeViewModel. The file is named from versionName, such as update-2.0.apk. The saved
 * file is then installed, or a download error toast is shown when the callback gives null.
 */
package app.ui.lambda

import com.selrevik.video.activity.SettingActivity
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.VersionInfo
import com.selrevik.video.util.PackageManager
import app.common.showFailureToastResDefault
import app.common.showSuccessToastRes

class UpdateDownloadAction(
    private val activity: SettingActivity,
    private val info: VersionInfo
) : () -> Unit {
    override fun invoke(): Unit = with(info) {
        showSuccessToastRes(R.string.upgrading_top)
        activity.homeViewModel.downloadUpdate(url.orEmpty(), "update-$versionName.apk") { file, _ ->
            if (file == null) {
                showFailureToastResDefault(R.string.res_download_error)
            } else {
                PackageManager.installApk(activity, file.absolutePath)
            }
        }
    }
}
