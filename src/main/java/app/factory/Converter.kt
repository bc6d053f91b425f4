/*
 * Declares one operation that converts a LifecycleHolder into a ConvertResult.
 */
package app.factory

import app.lifecycle.ConvertResult
import app.lifecycle.LifecycleHolder

interface Converter {
    fun convert(item: LifecycleHolder): ConvertResult
}
