/*
 * Argument that writes nothing, is always valid, and whose reset returns Unit.
 */
package app.nav.args

import android.os.Bundle

class EmptyArgument : BundleArgument(
    key = null
) {
    override fun reset(): Unit? = Unit
    override fun writeTo(bundle: Bundle, index: Int) {}
    override fun isValid(): Boolean = true
}
