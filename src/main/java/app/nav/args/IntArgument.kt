/*
 * Optional int argument with no fixed key: an unset number is skipped when writing and passes
 * validation, while -1 fails it.
 */
package app.nav.args

import android.os.Bundle

class IntArgument : BundleArgument(null) {

    var number: Int? = null

    override fun writeTo(bundle: Bundle, index: Int) {
        // A null number writes nothing, so readers see no key at that index.
        val v = number ?: return
        bundle.putInt(resolveKey(index), v)
    }

    override fun reset(): Unit? {
        return null
    }

    override fun isValid(): Boolean {
        val v = number
        // 1) 未赋值=未设置：直接视为合法，不强制必填
        if (v == null) return true
        // 2) -1=未选择：表示非法
        if (v == -1) return false

        return true
    }
}
