/*
 * Runs email sign-in in a bottom sheet dialog. It inflates its layout, sets the peek to about two
 * thirds of the screen height, fills in the last account, and routes the login, register and
 * forgot-password taps through LoginSheetClickListener. An agreement checkbox starts from the
 * stored "read_agreement" flag, and a text carries two highlighted, tappable spans. loginObserver
 * takes a single value from loginResult. It closes the loading dialog, unregisters itself, shows a
 * toast for success, API error or exception, and on success also closes the sheet. Closing the
 * sheet always closes the loading dialog as well.
 */
package com.selrevik.video.fragment.login

import android.content.Context
import android.util.Range
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.netapi.response.login.LoginResponse
import com.selrevik.video.databinding.DialogEmailLoginBinding
import com.selrevik.video.viewmodel.login.LoginViewModel
import app.common.LinkMovementHelper
import app.common.highlightRanges
import app.common.showFailureToast
import app.common.showFailureToastResDefault
import app.common.showSuccessToastRes
import dialogs.LoadingDialog
import email.login.AgreementCheckListener
import email.login.AgreementLinkHandler
import email.login.LoginDismissListener
import email.login.LoginSheetClickListener
import resource.ApiError
import resource.ExceptionResult
import resource.Resource
import resource.Success
import app.storage.SessionManager
import app.storage.SettingsStore

public class EmailLoginSheetDialog public constructor(context: Context) : BottomSheetDialog(context) {
    public val viewModel: LoginViewModel = LoginViewModel()

    /**
     * Assigned in init from the sheet container. The hide callback reads it only after init has
     * run.
     */
    public lateinit var mDialogBehavior: BottomSheetBehavior<*>

    /**
     * Closed by loginObserver on every result and by dismiss().
     */
    public val loadingDialog: LoadingDialog = LoadingDialog(context)

    public val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(view: View, newState: Int) {
                // A sheet dragged fully hidden closes the dialog, and the behavior is put back to
                // collapsed so it is not left in the hidden state.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                    mDialogBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }

            override fun onSlide(view: View, slideOffset: Float) {
            }
        }

    /**
     * Inflated on first access, which happens in init through setContentView. A null parent with
     * attach set to false lets the dialog place the view in its own container.
     */
    public val binding: DialogEmailLoginBinding by lazy {
        DataBindingUtil.inflate<DialogEmailLoginBinding>(
            /* inflater = */
            layoutInflater,
            /* layoutId = */
            R.layout.dialog_email_login,
            /* parent = */
            null,
            /* attachToParent = */
            false,
        )
    }

    /**
     * The ?. call in the observer skips removal while this is null.
     */
    public var loginResult: LiveData<Resource<LoginResponse>>? = null

    public val loginObserver: Observer<Resource<LoginResponse>> =
        object : Observer<Resource<LoginResponse>> {
            override fun onChanged(t: Resource<LoginResponse>) {
                // Any value ends the wait, so the loading dialog closes before the type is
                // checked.
                loadingDialog.dismiss()
                // Removing itself means the observer handles one value per registration. Later
                // values from the same LiveData are ignored.
                loginResult?.removeObserver(this)
                // A value of any other Resource type only closes the loading dialog and shows
                // nothing.
                if (t is Success) {
                    showSuccessToastRes(R.string.login_succeed)
                    dismiss()
                } else if (t is ApiError) {
                    // A null message gives a toast with empty text.
                    showFailureToast(t.msg.orEmpty())
                } else if (t is ExceptionResult) {
                    showFailureToastResDefault(R.string.fbk_failure)
                }
            }
        }

    init {
        // Content must be set first, because binding.root has the sheet container as its parent
        // only after setContentView.
        setContentView(binding.root)
        val bottomSheet: View = binding.root.parent as View
        mDialogBehavior = BottomSheetBehavior.from(bottomSheet)
        // Clears the container's background so the layout's own background shows through.
        delegate.findViewById<View?>(R.id.design_bottom_sheet)?.setBackgroundColor(context.resources.getColor(android.R.color.transparent))
        setOnDismissListener(LoginDismissListener(this))
        mDialogBehavior.run {
            val heightPixels = context.resources.displayMetrics.heightPixels
            // Integer math leaves two thirds: 2400 px gives 2400 - 800 = 1600, and 2000 px gives
            // 2000 - 666 = 1334.
            peekHeight = heightPixels - heightPixels / 3
            // Keeps the collapsed stop, so the sheet rests at peek height between expanded and
            // hidden.
            setSkipCollapsed(false)
            addBottomSheetCallback(bottomSheetCallback)
        }
        // Uses an empty field when no last account is stored.
        binding.emailEdit.setText(
            /* text = */
            SessionManager.sessionStore.getString("last_account") ?: ""
        )
        binding.run {
            // One listener class serves all three views, told apart by the code passed: 0 for
            // loginButton, 1 for registerText, 2 for forgetPasswordText.
            loginButton.setOnClickListener(LoginSheetClickListener(this@EmailLoginSheetDialog, 0))
            registerText.setOnClickListener(LoginSheetClickListener(this@EmailLoginSheetDialog, 1))
            forgetPasswordText.setOnClickListener(
                LoginSheetClickListener(
                    this@EmailLoginSheetDialog,
                    2
                )
            )
            // Puts the cursor after the filled-in account text.
            emailEdit.setSelection(emailEdit.text.length)
            emailEdit.requestFocus()
            rememberCheckBox.run {
                // False when the flag was never stored.
                isChecked = SettingsStore.settingsPrefs.getBoolean("read_agreement", false)
                setOnCheckedChangeListener(AgreementCheckListener)
            }
            readText.run {
                movementMethod = LinkMovementHelper.getInstance()
                val text: String = this@EmailLoginSheetDialog.context.getString(R.string.read_user_agreement)
                val userAgreement: String = this@EmailLoginSheetDialog.context.getString(R.string.user_agreement)
                val privacyPolicy: String = this@EmailLoginSheetDialog.context.getString(R.string.privacy_policy)
                val highlight: String = this@EmailLoginSheetDialog.context.getString(R.string.read_user_agreement)
                val ranges: MutableList<Range<Int>> =
                    mutableListOf(
                        Range<Int>(
                            text.indexOf(userAgreement),
                            text.indexOf(userAgreement) + userAgreement.length
                        ),
                        Range<Int>(
                            text.indexOf(privacyPolicy),
                            text.indexOf(privacyPolicy) + privacyPolicy.length
                        )
                    )
                // Stored as SPANNABLE so the spans from highlightRanges stay attached to the shown
                // text.
                setText(
                    /* text = */
                    highlight.highlightRanges(
                        ranges,
                        this@EmailLoginSheetDialog.context.resources.getColor(R.color.text_blue),
                        AgreementLinkHandler(
                            userAgreement,
                            privacyPolicy,
                            this@EmailLoginSheetDialog
                        )
                    ),
                    /* type = */
                    TextView.BufferType.SPANNABLE
                )
            }
        }
    }

    /**
     * Any way of closing the sheet also closes the loading dialog, so it cannot outlive the sheet.
     */
    public override fun dismiss() {
        super.dismiss()
        loadingDialog.dismiss()
    }

    public override fun show() {
        super.show()
        // Looked up after super.show(). If the container or its params are missing, nothing
        // changes.
        findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
            val layoutParams = it.layoutParams

            layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Each show starts at peek height.
        mDialogBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    public companion object {
        public const val INITIAL_STATE: Int = 0
    }
}
