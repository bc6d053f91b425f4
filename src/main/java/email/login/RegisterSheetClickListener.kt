/*
 * Handles the registration sheet's buttons, with the action fixed at construction: 0 sends a
 * verification code to the entered email, and any other value registers with email, password and
 * code. Each path checks its input and shows the loading dialog. It then launches a task on the
 * main dispatcher that writes into a new LiveData. Finally it attaches a RegisterResultObserver
 * with the matching action, which dismisses the loading dialog when the result arrives.
 */
package email.login

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.netapi.response.login.LoginResponse
import com.selrevik.video.fragment.login.EmailRegisterSheetDialog
import app.common.showFailureToastResDefault
import app.coroutine.AppDispatchers
import resource.Resource
import app.toast.CollectionUtils
import kotlinx.coroutines.launch
import login.CodeLoginTask
import login.SendCodeTask

class RegisterSheetClickListener(private val dialog: EmailRegisterSheetDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // 0: send the verification code, else: register
        when (action) {
            0 -> {
                val email = dialog.binding.emailEdit.text.toString()
                // Only the email is checked before sending a code; an empty one shows a toast and
                // starts no request.
                if (CollectionUtils.isEmpty(email)) {
                    showFailureToastResDefault(R.string.login_email)
                } else {
                    dialog.loadingDialog.show()
                    val viewModel = dialog.viewModel
                    val result = MutableLiveData<Resource<LoginResponse>>()
                    // The tasks set the LiveData, so they run on the main thread; only their requests go to IO
                    viewModel.viewModelScope.launch(AppDispatchers.main) { SendCodeTask(result, email).run() }
                    // Registered with observeForever, so delivery does not depend on any
                    // lifecycle. Action 0 routes the result to the code-sent handling.
                    result.observeForever(RegisterResultObserver(dialog, 0))
                }
            }
            else -> {
                val email = dialog.binding.emailEdit.text.toString()
                val password = dialog.binding.passwordEdit.text.toString()
                val code = dialog.binding.vcodeEdit.text.toString()
                // All three fields must be non-empty and the agreement box ticked before any
                // request is made. The order decides the toast: an empty code with an unticked box
                // shows login_param_error, not the agreement message.
                if (CollectionUtils.isEmpty(email) || CollectionUtils.isEmpty(password) || CollectionUtils.isEmpty(code)) {
                    showFailureToastResDefault(R.string.login_param_error)
                } else if (!dialog.binding.agreeCheckBox.isChecked) {
                    showFailureToastResDefault(R.string.first_read_user_agreement)
                } else {
                    dialog.loadingDialog.show()
                    val viewModel = dialog.viewModel
                    val result = MutableLiveData<Resource<LoginResponse>>()
                    viewModel.viewModelScope.launch(AppDispatchers.main) { CodeLoginTask(result, email, password, code).run() }
                    // Action 1 routes the result to the registration handling, which saves the
                    // user info and closes the sheet on success.
                    result.observeForever(RegisterResultObserver(dialog, 1))
                }
            }
        }
    }
}
