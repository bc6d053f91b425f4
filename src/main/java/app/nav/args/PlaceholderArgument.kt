/*
 * Placeholder that writes nothing and always validates; its reset returns Unit, as EmptyArgument's
 * does.
 */
package app.nav.args

import android.os.Bundle

class PlaceholderArgument : BundleArgument(
    key = null
) {

    override fun writeTo(bundle: Bundle, index: Int) {
        // 占位控件不写入 Bundle
    }

    override fun reset(): Unit? {
        return Unit
    }

    override fun isValid(): Boolean {
        // 占位控件始终视为合法
        return true
    }
}
