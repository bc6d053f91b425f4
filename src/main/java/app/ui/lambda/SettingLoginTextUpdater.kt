package app.ui.lambda

import app.storage.SessionManager
import com.selrevik.video.activity.SettingActivity
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.UserInfo

/**
 * 登录文本更新
 */
class SettingLoginTextUpdater(
    private val settingActivity: SettingActivity
) {
    suspend operator fun invoke(value: UserInfo?) {
        // The label comes from SessionManager.userInfo: login when it is null, logout otherwise.
        settingActivity.binding.tvSignOut.setText(
            if (SessionManager.userInfo == null)
                settingActivity.getString(R.string.login)
            else
                settingActivity.getString(R.string.profile_logout)
        )
    }
}
