/*
 * Shows a reminder dialog when the camera screen reports a denied permission. The message is
 * chosen from the permission string. The dialog's button is handed to DialogActionHandler with the
 * same request code.
 */
package app.obbeto

import android.content.Context
import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.common.AppConfig
import app.permission.DialogActionHandler
import com.luck.lib.camerax.listener.OnSimpleXPermissionDeniedListener
import com.luck.picture.lib.dialog.RemindDialog
import com.selrevik.video.awesome.R

class CameraPermissionDeniedListener : OnSimpleXPermissionDeniedListener {
    override fun onDenied(context: Context, permission: String, requestCode: Int) {
        var message = "缺少相机权限\n可能会导致不能使用摄像头功能"
        // Only the exact RECORD_AUDIO string switches to the microphone message; any other
        // permission, including unknown ones, keeps the camera message.
        if (TextUtils.equals(permission, "android.permission.RECORD_AUDIO")) {
            message = "缺少麦克风权限\n可能会导致录视频无法采集声音"
        }
        val dialog = RemindDialog.buildDialog(context, message)
        dialog.setButtonText("去设置")
        dialog.setButtonTextColor(ContextCompat.getColor(AppConfig.appContext(), R.color.colorAccent))
        dialog.setContentTextColor(-0xcccccd)
        // The handler receives the dialog itself as well as the context and request code, so it
        // can act on the button press.
        dialog.setOnDialogClickListener(DialogActionHandler(context, requestCode, dialog))
        dialog.show()
    }
}
