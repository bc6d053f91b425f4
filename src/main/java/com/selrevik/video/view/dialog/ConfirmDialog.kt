/*
 * Shows a confirmation dialog from an inflated layout, with a message, a confirm button, optional
 * cancel and center buttons, and an optional checkbox. Callers fill the public properties,
 * directly or through one of the constructors, before the fragment is shown. onCreateDialog reads
 * those properties, first overwriting them from the saved bundle when the fragment is recreated.
 * It hides each optional view whose text CollectionUtils.isEmpty reports empty, and hands clicks
 * and checkbox changes to listener objects that receive this fragment. onSaveInstanceState writes
 * the texts, two colors and the auto-dismiss flag under the same keys onCreateDialog reads back.
 */
package com.selrevik.video.view.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import app.toast.CollectionUtils
import app.toast.ResourceUtils
import com.selrevik.video.awesome.R
import dialogs.ConfirmDialogCheckListener
import dialogs.ConfirmDialogClickListener
import app.framework.Framework

class ConfirmDialog : DialogFragment {

    /**
     * Shown in tv_msg; every constructor path turns a null message into an empty string.
     */
    var message: String = ""
    /**
     * Resolved from resources when the instance is built; on restore, a missing key falls back to
     * the same string resource.
     */
    var confirmText: String = ResourceUtils.getStringCompat(R.string.confirm)
    /**
     * When CollectionUtils.isEmpty reports this empty, the cancel button is set GONE instead of
     * being shown blank.
     */
    var cancelText: String? = null
    var centerText: String? = null
    /**
     * Label of the remind checkbox, which is visible only when this text is not empty.
     */
    var checkBoxTips: String? = null
        set(value) {
            field = value
        }
    var checkedListener: CompoundButton.OnCheckedChangeListener? = null
    var neutralCallback: (() -> Unit )? = null
    var centerTextColor: Int = ResourceUtils.getColorCompat(R.color.textSecond)
    var confirmTextColor: Int = ResourceUtils.getColorCompat(R.color.colorAccent)
        set(value) {
            field = value
        }
    var cancelTextColor: Int = ResourceUtils.getColorCompat(R.color.textSecond)
        set(value) {
            field = value
        }
    var autoDismiss: Boolean = true


    var confirmCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null
    // Other names the callers use for the two callbacks and the check listener
    var onConfirm: (() -> Unit)? get() = confirmCallback; set(value) { confirmCallback = value }
    var onCancel: (() -> Unit)? get() = cancelCallback; set(value) { cancelCallback = value }
    var checkedChangeListener: CompoundButton.OnCheckedChangeListener? get() = checkedListener; set(value) { checkedListener = value }

    constructor()

    /**
     * All other constructors delegate here, so the null-to-empty handling of message applies to
     * every one of them.
     */
    constructor(
        message: String?,
        confirmText: String,
        cancelText: String?,
        confirmCallback: (() -> Unit)?,
        cancelCallback: (() -> Unit)?
    ) : this() {
        this.message = message.orEmpty()
        this.confirmText = confirmText
        this.cancelText = cancelText
        this.confirmCallback = confirmCallback
        this.cancelCallback = cancelCallback
    }

    /**
     * Passes an empty lambda as the cancel callback, so cancelCallback is non-null but does
     * nothing.
     */
    constructor(
        message: String,
        confirmText: String = Framework.context.getString(R.string.confirm),
        cancelText: String? = Framework.context.getString(R.string.cancel),
        confirmCallback: (() -> Unit)?
    ) : this(message, confirmText, cancelText, confirmCallback, {})

    constructor(
        @StringRes messageRes: Int,
        confirmRes: Int,
        cancelRes: Int,
        confirmCallback: (() -> Unit)?
    ) : this(
        Framework.context.getString(messageRes),
        Framework.context.getString(confirmRes),
        Framework.context.getString(cancelRes),
        confirmCallback,
        {}
    )

    /**
     * Passes an empty cancel text, so onCreateDialog hides the cancel button and only confirm and
     * any center button remain.
     */
    constructor(
        @StringRes messageRes: Int,
        confirmRes: Int,
        confirmCallback: (() -> Unit)?
    ) : this(
        Framework.context.getString(messageRes),
        Framework.context.getString(confirmRes),
        "",
        confirmCallback,
        {}
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogView = View.inflate(requireContext(), R.layout.dialog_confirm, null)
        val tvMessage: TextView = dialogView.findViewById(R.id.tv_msg)
        val tvConfirm: TextView = dialogView.findViewById(R.id.tv_confirm)
        val tvCancel: TextView = dialogView.findViewById(R.id.tv_cancel)
        val tvCenter: TextView = dialogView.findViewById(R.id.tv_center)
        val remind = dialogView.findViewById<CheckBox>(R.id.remind)
        // A bundle is present only when the fragment is being recreated. Its values then replace
        // the current properties, using the keys written in onSaveInstanceState. A missing color
        // key reads back as 0.
        if (savedInstanceState != null) {
            message = savedInstanceState.getString("message") ?: ""

            confirmText = savedInstanceState.getString("confirmText")
                ?: Framework.context.getString(R.string.confirm)

            cancelText = savedInstanceState.getString("cancelText")

            // Falling back to an empty string keeps the center button hidden below.
            centerText = savedInstanceState.getString("centerText") ?: ""

            confirmTextColor = savedInstanceState.getInt("confirmTextColor")
            cancelTextColor = savedInstanceState.getInt("cancelTextColor")
            // Decodes the 1 or 0 that onSaveInstanceState stores; any other value reads as false.
            autoDismiss = (savedInstanceState.getInt("autoDismiss") == 1)
            checkBoxTips = savedInstanceState.getString("checkBoxTips")
        }
        tvMessage.setText(message)
        tvConfirm.setText(confirmText)
        if (CollectionUtils.isEmpty(cancelText)) {
            tvCancel.visibility = View.GONE
        } else {
            tvCancel.setText(cancelText)
        }
        if (CollectionUtils.isEmpty(centerText)) {
            tvCenter.visibility = View.GONE
        } else {
            tvCenter.visibility = View.VISIBLE
            tvCenter.setText(centerText)
        }
        if (CollectionUtils.isEmpty(checkBoxTips)) {
            remind.visibility = View.GONE
        } else {
            remind.visibility = View.VISIBLE
            remind.text = checkBoxTips
        }
        // The listener is attached before the box is checked. Android calls it only when the
        // checked state actually changes, so it sees this change only if the layout starts the box
        // unchecked.
        remind.setOnCheckedChangeListener(ConfirmDialogCheckListener(this))
        remind.isChecked = true
        tvConfirm.setTextColor(confirmTextColor)
        tvCancel.setTextColor(cancelTextColor)
        tvCenter.setTextColor(centerTextColor)
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(dialogView)
        // The dialog is created before the click listeners because each listener gets this
        // instance and an index: 0 for confirm, 1 for cancel, 2 for center.
        val alertDialog = builder.create()
        tvConfirm.setOnClickListener(ConfirmDialogClickListener(this, alertDialog, 0))
        tvCancel.setOnClickListener(ConfirmDialogClickListener(this, alertDialog, 1))
        tvCenter.setOnClickListener(ConfirmDialogClickListener(this, alertDialog, 2))
        return alertDialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the strings, the confirm and cancel colors and the flag go into the bundle; the
        // callbacks, listeners and centerTextColor are not written.
        super.onSaveInstanceState(outState)
        outState.putString("message", message)
        outState.putString("confirmText", confirmText)
        outState.putString("cancelText", cancelText)
        outState.putString("centerText", centerText)
        outState.putInt("confirmTextColor", confirmTextColor)
        outState.putInt("cancelTextColor", cancelTextColor)
        outState.putInt("autoDismiss", if (autoDismiss) 1 else 0)
        outState.putString("checkBoxTips", checkBoxTips)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

}
