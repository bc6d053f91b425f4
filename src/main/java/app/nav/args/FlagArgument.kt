/*
 * Behaves like BooleanArgument: with a null key it writes flag under the index-derived key and is
 * valid only when true.
 */
package app.nav.args

import android.os.Bundle

class FlagArgument : BundleArgument(
    key = null
) {
    var flag: Boolean = false

    override fun reset(): Unit? {
        return null
    }

    override fun writeTo(bundle: Bundle, index: Int) {
        bundle.putBoolean(resolveKey(index), flag)
    }

    override fun isValid(): Boolean {
        // 只要它 true，就视为合法
        return flag
    }
}
