package app.ui.lambda

import android.view.View
import androidx.lifecycle.Observer
import app.toast.CollectionUtils
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.netapi.response.VersionResponse
import com.selrevik.video.view.dialog.ConfirmDialog
import com.tencent.mars.xlog.Log
import app.common.AppConfig
import app.framework.Framework
import resource.Resource
import resource.Success

class MainObserver(
    val mainActivity: MainActivity,
    private val observerType: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (observerType) {
            // Type 0: value must be a non-null Int, and a count of zero or less hides the badge.
            0 -> {
                mainActivity.binding.tvDot.visibility =
                    if (value as Int <= 0) View.GONE else View.VISIBLE
            }
            // Type 1 only logs the crash report result.
            1 -> {
                val result: Resource<String?>? = value as Resource<String?>?
                Log.i(mainActivity.simpleClassName, "send last crash : $result")
            }
            else -> {
                // Every other type is handled as a version check result.
                val result: Resource<VersionResponse>? = value as Resource<VersionResponse>?
                if (result is Success) {
                    // An update is offered only when the entity has a non-empty url and a
                    // versionCode above the installed one.
                    val versionInfo = result.data?.entity?.takeIf {
                        // 检查是否有升级接口传过来的url
                        CollectionUtils.isNotEmpty(it.url)
                    }?.takeIf {
                        it.versionCode > AppConfig.versionCode
                    }
                    if (versionInfo != null) {
                        // updateType 2 means forced: force-upgrade title, no cancel button, and
                        // true passed to ForcedExitAction.
                        val upgradeDialog = ConfirmDialog(
                            versionInfo.content,
                            if (versionInfo.updateType == 2) Framework.contextGetter().getString(R.string.res_force_upgradable)
                            else Framework.contextGetter().getString(R.string.res_upgradable),
                            if (versionInfo.updateType != 2) Framework.contextGetter().getString(R.string.cancel)
                            else null,
                            MainUpdateAction(mainActivity, versionInfo),
                            ForcedExitAction(versionInfo.updateType == 2)
                        )
                        // Back and outside taps cannot dismiss it; only its buttons close it.
                        upgradeDialog.isCancelable = false
                        upgradeDialog.show(mainActivity.supportFragmentManager, null)
                    }
                } else {
                    // Any non-success result, including null, is logged and no dialog is shown.
                    Log.e(mainActivity.simpleClassName, "failed to check update : $result")
                }
            }
        }
    }
}
