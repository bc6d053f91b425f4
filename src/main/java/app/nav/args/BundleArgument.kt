/*
 * Base for arguments that write into a Bundle: subclasses supply writeTo, isValid and reset, and
 * resolveKey picks the key each writeTo uses.
 */
package app.nav.args

import android.os.Bundle

abstract class BundleArgument(val key: String?) {

    var initialized: Boolean = true
    var visible: Boolean = false

    private var label: String? = null

    fun setLabel(label: String) {
        this.label = label
    }

    fun markVisible(visible: Boolean = true) {
        this.visible = visible
    }

    /**
     * A null or empty key falls back to the position, so index 3 gives the key "3".
     */
    fun resolveKey(index: Int): String {
        return if (key.isNullOrEmpty()) index.toString() else key
    }

    abstract fun isValid(): Boolean

    abstract fun writeTo(bundle: Bundle, index: Int)
    abstract fun reset(): Unit?
}
