/*
 * Plain mutable holder pairing an Entry with a Lifecycle, both null until set.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import entries.Entry

class LifecycleHolder {
    @JvmField
    var store: Entry? = null

    @JvmField
    var lifecycle: Lifecycle? = null
}
