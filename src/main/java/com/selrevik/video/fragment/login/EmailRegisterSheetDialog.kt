/*
 * Runs email registration in a bottom sheet dialog set up like the login sheet, with the same
 * two-thirds peek, transparent container, agreement checkbox and highlighted agreement links.
 * RegisterSheetClickListener handles the get-code and register views. The dialog tries to set no
 * title, a transparent background and custom animations on its window, once in init and again
 * after show(). startCountdown drives the get-code button. While the dialog is showing and
 * countdown is not zero, the button shows the seconds, stays disabled and posts
 * DialogDelayedStepRunnable one second later. At zero, the button's label and enabled state come
 * back.
 */
package com.selrevik.video.fragment.login

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Range
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.DialogDelayedStepRunnable
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selrevik.video.awesome.R
import com.selrevik.video.databinding.DialogEmailRegisterBinding
import com.selrevik.video.viewmodel.login.LoginViewModel
import app.common.LinkMovementHelper
import app.common.highlightRanges
import dialogs.LoadingDialog
import email.login.AgreementCheckListener
import email.login.RegisterAgreementLinkHandler
import email.login.RegisterSheetBottomCallback
import email.login.RegisterSheetClickListener
import app.storage.SettingsStore

public class EmailRegisterSheetDialog public constructor(context: Context) : BottomSheetDialog(context) {
    public val viewModel: LoginViewModel = LoginViewModel()

    public lateinit var mDialogBehavior: BottomSheetBehavior<*>


    /**
     * Bound to the main looper, so delayed countdown steps run on the UI thread, where the button
     * may be changed.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    public val loadingDialog: LoadingDialog = LoadingDialog(context)

    /**
     * startCountdown treats 0 as finished. While this stays 0, a call only resets the button.
     */
    public var countdown: Int = INITIAL_STATE

    public val countdownSeconds: Int = 60

    public val binding: DialogEmailRegisterBinding by lazy {
        DataBindingUtil.inflate<DialogEmailRegisterBinding>(
            /* inflater = */
            layoutInflater,
            /* layoutId = */
            R.layout.dialog_email_register,
            /* parent = */
            null,
            /* attachToParent = */
            false,
        )
    }

    init {
        // requestFeature must come before content is set, so it runs ahead of setContentView. Any
        // failure is only printed.
        try {
            window?.run {
                requestFeature(Window.FEATURE_NO_TITLE)
                setBackgroundDrawableResource(R.color.transparent)
                setWindowAnimations(R.style.BottomSheetDialogAnimations)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Must precede reading binding.root.parent, which becomes the sheet container only after
        // this call.
        setContentView(binding.root)
        val bottomSheet: View = binding.root.parent as View
        mDialogBehavior = BottomSheetBehavior.from(bottomSheet)
        delegate.findViewById<View?>(R.id.design_bottom_sheet)?.setBackgroundColor(context.resources.getColor(android.R.color.transparent))

        mDialogBehavior.run {
            val heightPixels = context.resources.displayMetrics.heightPixels
            // Same integer math as the login sheet: 2400 px gives a peek of 1600.
            peekHeight = heightPixels - heightPixels / 3
            setSkipCollapsed(false)
            // setBottomSheetCallback replaces any earlier callback instead of adding another.
            setBottomSheetCallback(RegisterSheetBottomCallback(this@EmailRegisterSheetDialog))
        }
        binding.run {
            // 0 marks the get-code view and 1 the register view for the shared listener.
            getCodeText.setOnClickListener(RegisterSheetClickListener(this@EmailRegisterSheetDialog, 0))
            registerText.setOnClickListener(RegisterSheetClickListener(this@EmailRegisterSheetDialog, 1))
            vcodeEdit.requestFocus()
            agreeCheckBox.run {
                isChecked = SettingsStore.settingsPrefs.getBoolean("read_agreement", false)
                setOnCheckedChangeListener(AgreementCheckListener)
            }
            readText.run {
                movementMethod = LinkMovementHelper.getInstance()
                // Offsets found in text are applied to highlight, which comes from the same
                // resource. A missing term makes its range start at -1.
                val text: String = this@EmailRegisterSheetDialog.context.getString(R.string.read_user_agreement)
                val userAgreement: String = this@EmailRegisterSheetDialog.context.getString(R.string.user_agreement)
                val privacyPolicy: String = this@EmailRegisterSheetDialog.context.getString(R.string.privacy_policy)
                val highlight: String = this@EmailRegisterSheetDialog.context.getString(R.string.read_user_agreement)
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
                setText(
                    /* text = */
                    highlight.highlightRanges(
                        ranges,
                        this@EmailRegisterSheetDialog.context.resources.getColor(R.color.text_blue),
                        RegisterAgreementLinkHandler(
                            userAgreement,
                            privacyPolicy,
                            this@EmailRegisterSheetDialog
                        )
                    ),
                    /* type = */
                    TextView.BufferType.SPANNABLE
                )
            }
        }

    }

    /**
     * Closing the sheet also closes the loading dialog.
     */
    public override fun dismiss() {
        super.dismiss()
        loadingDialog.dismiss()
    }

    public override fun show() {
        super.show()
        // !! throws if no design_bottom_sheet view is found.
        val bottomSheet: FrameLayout = findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val layoutParams: ViewGroup.LayoutParams = bottomSheet.layoutParams

        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Reassigning the params makes the view lay out again at full height.
        bottomSheet.layoutParams = layoutParams

        mDialogBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // Any exception from these calls after show() is ignored with no log.
        try {
            window?.run {
                requestFeature(Window.FEATURE_NO_TITLE)
                setBackgroundDrawableResource(R.color.transparent)
                setWindowAnimations(R.style.BottomSheetDialogAnimations)
            }
        } catch (e: Exception) {
        }
    }

    public fun startCountdown(sec: Int) {
        // Once the dialog is closed, a call does nothing and posts nothing, so the chain of steps
        // ends.
        if (!isShowing) {
            return
        }
        // Zero restores the get-code text, enables the button, and posts no further step.
        if (countdown == 0) {
            binding.getCodeText.run {
                text = this@EmailRegisterSheetDialog.context.getString(R.string.login_get_code)
                isEnabled = true
            }
            return
        }
        binding.getCodeText.run {
            // The label shows sec, not countdown. A sec of 42 shows "42s".
            text = "${sec}s"
            isEnabled = false
        }
        // Each call schedules at most one step, 1000 ms later, on the main thread.
        handler.postDelayed(DialogDelayedStepRunnable(this), 1000)
    }

    public companion object {
        public const val INITIAL_STATE: Int = 0
    }
}
