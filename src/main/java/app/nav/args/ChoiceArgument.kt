/*
 * Choice argument that runs its configuration lambda during construction and writes selectedIndex
 * as an int only when one is set.
 */
package app.nav.args

import android.os.Bundle

class ChoiceArgument(
    key: String?,
    func: (ChoiceArgument) -> Unit,
    flags: Int
) : BundleArgument(key) {
    var options: List<String>? = null
    var selectedIndex: Int? = null

    /**
     * This block comes after the options and selectedIndex declarations, so their null
     * initializers do not overwrite values the lambda sets.
     */
    init {
        func.invoke(this)
    }

    override fun writeTo(bundle: Bundle, index: Int) {
        // A null selection writes nothing, so the key is absent from the bundle.
        val idx = selectedIndex ?: return
        bundle.putInt(resolveKey(index), idx)
    }

    override fun reset(): Unit? {
        return null
    }

    override fun isValid(): Boolean {
        val v = selectedIndex
        // 1) 未赋值=未设置：直接视为合法，不强制必填
        if (v == null) return true
        // 2) -1=未选择：表示非法
        if (v == -1) return false

        return true
    }
}
