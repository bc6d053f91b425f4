/*
 * Boolean argument with no fixed key, so it writes flag under its position index and is valid only
 * while flag is true.
 */
package app.nav.args

import android.os.Bundle

class BooleanArgument : BundleArgument(null) {
    var flag: Boolean = false

    override fun writeTo(bundle: Bundle, index: Int) {
        bundle.putBoolean(resolveKey(index), flag)
    }

    override fun reset(): Unit? {
        return null
    }

    override fun isValid(): Boolean {
        return flag
    }
}
