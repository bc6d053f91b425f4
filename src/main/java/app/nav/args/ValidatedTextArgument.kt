/*
 * Text argument configured by its lambda at construction; setText runs the validator on non-null
 * text and forwards a non-null result to changeListener, and isValid runs the validator again on
 * the stored text.
 */
package app.nav.args

import android.os.Bundle
import validation.ValidationResult

class ValidatedTextArgument(
    key: String?,
    func: (ValidatedTextArgument) -> Unit,
    flags: Int
) : BundleArgument(key) {
    // hint
    private var hint: String? = null

    // 输入法类型
    private var inputType: Int? = null

    // 最大输入长度
    private var maxLength: Int? = null

    private var text: String? = null
    var changeListener: ((ValidationResult) -> Unit)? = null
    private var validator: ((String) -> ValidationResult?)? = null

    /**
     * This block runs after all field initializers, so values the lambda sets are kept; text set
     * in the lambda before a validator is set is not reported.
     */
    init {
        func.invoke(this)
    }

    fun setHint(hint: String) {
        this.hint = hint
    }

    fun setInputType(type: Int) {
        inputType = type
    }

    fun setMaxLength(length: Int) {
        maxLength = length
    }

    fun setDefaultText(defaultText: String) {
        setText(defaultText)
    }

    /** 设置文本，有文本时把校验结果交给 changeListener */
    fun setText(newText: String?) {
        newText?.let {
            validator?.invoke(it)?.let { v ->
                changeListener?.invoke(v)
            }
        }
        text = newText
    }

    /** 设置校验器：返回 ValidationResult 或 null 表示不处理 */
    fun setValidator(validator: (String) -> ValidationResult?) {
        this.validator = validator
    }

    override fun writeTo(bundle: Bundle, index: Int) {
        // Null text still adds the key, mapped to null.
        bundle.putString(resolveKey(index), text)
    }

    override fun reset(): Unit? {
        return null
    }

    /**
     * 校验规则：
     * - 有文本时，validator 的结果必须合法（没有 validator 或结果为 null 视为合法）
     * - visible 为 true 时，文本不能为空
     */
    override fun isValid(): Boolean {
        val s = text
        val customValid = s?.let { validator?.invoke(it)?.valid } ?: true

        // When visible, null or empty text fails even if the validator accepts it.
        return customValid && (!visible || !s.isNullOrEmpty())
    }
}
