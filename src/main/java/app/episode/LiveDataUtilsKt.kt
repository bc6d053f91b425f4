/*
 * Returns the current LiveData value, throwing NullPointerException when it is null.
 */
package app.episode

import androidx.lifecycle.LiveData

fun <X> LiveData<X>.requireValue(expression: String): X {
    return value!!
}
