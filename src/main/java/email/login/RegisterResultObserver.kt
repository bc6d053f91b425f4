/*
 * Reacts to results from the registration sheet's requests: action 0 handles the verification-code
 * send, and any other value handles registration. Both paths first dismiss the loading dialog
 * shown by RegisterSheetClickListener. They then branch on the Resource type: Success, ApiError
 * toasting the server message, or ExceptionResult toasting a generic failure.
 */
package email.login

import androidx.lifecycle.Observer
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.netapi.response.login.LoginResponse
import com.selrevik.video.fragment.login.EmailRegisterSheetDialog
import app.common.showFailureToast
import app.common.showFailureToastResDefault
import app.common.showSuccessToastRes
import resource.ApiError
import resource.ExceptionResult
import resource.Resource
import resource.Success
import app.storage.SessionManager

class RegisterResultObserver(private val dialog: EmailRegisterSheetDialog, private val action: Int) : Observer<Resource<*>> {
    override fun onChanged(resource: Resource<*>) {
        // 0: result of sending the verification code, else: result of registering
        when (action) {
            0 -> {
                dialog.loadingDialog.dismiss()
                when (resource) {
                    is Success -> {
                        showSuccessToastRes(R.string.login_vcode_send_succeed)
                        // Sets countdown to the full countdownSeconds value and starts the timer
                        // from it.
                        dialog.countdown = dialog.countdownSeconds
                        dialog.startCountdown(dialog.countdown)
                    }
                    is ApiError -> showFailureToast(resource.msg.orEmpty())
                    is ExceptionResult -> showFailureToastResDefault(R.string.fbk_failure)
                }
            }
            else -> {
                dialog.loadingDialog.dismiss()
                when (resource) {
                    is Success -> {
                        // The success payload is cast to LoginResponse and its entity is asserted
                        // non-null. A null entity throws here, before the user info is saved or
                        // the sheet is closed.
                        val entity = (resource.data as LoginResponse).entity!!
                        SessionManager.updateUserInfo(entity)
                        showSuccessToastRes(R.string.register_succeed)
                        dialog.dismiss()
                    }
                    is ApiError -> showFailureToast(resource.msg.orEmpty())
                    is ExceptionResult -> showFailureToastResDefault(R.string.fbk_failure)
                }
            }
        }
    }
}
