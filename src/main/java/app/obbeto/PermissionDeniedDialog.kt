/*
 * Shows a reminder dialog when the picture selector reports denied permissions. The message is
 * chosen from the first requested permission. Taps are routed to DialogActionHandler with the
 * fragment and request code. The supplied OnCallbackListener is never invoked here.
 */
package app.obbeto

import androidx.fragment.app.Fragment
import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.common.AppConfig
import app.permission.DialogActionHandler
import com.luck.picture.lib.dialog.RemindDialog
import com.luck.picture.lib.interfaces.OnCallbackListener
import com.luck.picture.lib.interfaces.OnPermissionDeniedListener
import com.luck.picture.lib.permissions.PermissionConfig
import com.selrevik.video.awesome.R

/**
 * 权限拒绝提示弹窗
 */
class PermissionDeniedDialog : OnPermissionDeniedListener {
    override fun onDenied(
        fragment: Fragment,
        permissionArray: Array<out String>,
        requestCode: Int,
        call: OnCallbackListener<Boolean>)
    {
        // Storage is the default message, used whenever the first permission is neither the camera
        // nor RECORD_AUDIO.
        var message = "缺少存储权限\n访问您设备上的照片、媒体内容和文件"
        // Only index 0 is inspected, so an empty permissionArray throws here and later entries
        // never affect the message.
        if (TextUtils.equals(permissionArray[0], PermissionConfig.CAMERA[0])) {
            message = "缺少相机权限\n可能会导致不能使用摄像头功能"
        } else if (TextUtils.equals(permissionArray[0], "android.permission.RECORD_AUDIO")) {
            message = "缺少录音权限\n访问您设备上的音频、媒体内容和文件"
        }
        // fragment.context is nullable, so a detached fragment passes null to buildDialog.
        val dialog = RemindDialog.buildDialog(fragment.context, message)
        dialog.setButtonText("去设置")
        dialog.setButtonTextColor(ContextCompat.getColor(AppConfig.appContext(), R.color.colorAccent))
        dialog.setContentTextColor(-0xcccccd)
        // Unlike the camera-screen listener, the handler here receives the fragment rather than a
        // plain context.
        dialog.setOnDialogClickListener(DialogActionHandler(fragment, requestCode, dialog))
        dialog.show()
    }
}
