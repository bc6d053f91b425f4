/*
 * Handles clicks on the email login sheet, with the action fixed per instance at construction. For
 * login, it checks the fields and the agreement box and shows the loading dialog. It then starts
 * EmailLoginTask on the main dispatcher, writing into a fresh LiveData, and attaches the sheet's
 * loginObserver to it forever. LoginDismissListener later detaches that observer through
 * loginResult.
 */
package email.login

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.netapi.response.login.LoginResponse
import com.selrevik.video.fragment.login.EmailLoginSheetDialog
import com.selrevik.video.fragment.login.EmailRegisterSheetDialog
import app.common.showFailureToastResDefault
import app.coroutine.AppDispatchers
import app.navigation.BrowserUtils
import resource.Resource
import app.toast.CollectionUtils
import kotlinx.coroutines.launch
import login.EmailLoginTask

class LoginSheetClickListener(private val dialog: EmailLoginSheetDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // 0: log in, 1: switch to registration, else: open the password reset page
        when (action) {
            0 -> {
                val username = dialog.binding.emailEdit.text.toString()
                val password = dialog.binding.passwordEdit.text.toString()
                // Either field empty stops here with a toast and sends no request. The agreement
                // box is checked only after both fields pass.
                if (CollectionUtils.isEmpty(username) || CollectionUtils.isEmpty(password)) {
                    showFailureToastResDefault(R.string.login_param_error)
                } else if (!dialog.binding.rememberCheckBox.isChecked) {
                    showFailureToastResDefault(R.string.first_read_user_agreement)
                } else {
                    dialog.loadingDialog.show()
                    val viewModel = dialog.viewModel
                    val data = MutableLiveData<Resource<LoginResponse>>()
                    // The task sets the LiveData, so it runs on the main thread; only its request goes to IO
                    viewModel.viewModelScope.launch(AppDispatchers.main) { EmailLoginTask(data, username, password).run() }
                    // observeForever needs no lifecycle owner, so the observer stays until it is
                    // removed. Storing the LiveData in loginResult is what lets the dismiss
                    // listener find it.
                    data.observeForever(dialog.loginObserver)
                    dialog.loginResult = data
                }
            }
            1 -> {
                EmailRegisterSheetDialog(dialog.context).show()
                // Opens the registration sheet with this sheet's context before dismissing this
                // one.
                dialog.dismiss()
            }
            else -> {
                val url = "https://m.videoapp.example/loginreg.html?type=2"
                BrowserUtils.openUrl(dialog.context, url)
            }
        }
    }
}
