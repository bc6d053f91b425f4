/*
 * Loose helpers for choosing a locale, boxing reflected classes and checking strings, plus two
 * array operations on c_2. These operations visit indices of the array and pass each element, its
 * index and the array to a JsFunction run on a JsRuntime.
 */
package app.util

import android.content.res.Resources
import android.os.Build
import app.flags.ArgValidator
import app.flags.JsError
import app.flags.JsFunction
import app.flags.JsNumber
import app.flags.JsRuntime
import app.flags.JsValue
import com.google.android.gms.internal.measurement.c_2
import java.util.Locale

/**
 * Ids 1 to 3 map to fixed locales; any other id, including 0 or negatives, falls back to the
 * system's first locale.
 */
fun localeForId(id: Int): Locale {
    return when (id) {
        1 -> Locale.SIMPLIFIED_CHINESE
        2 -> Locale.TRADITIONAL_CHINESE
        3 -> Locale.ENGLISH
        else -> {
            // API 24 and later expose a locale list; older versions only have the single locale
            // field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Resources.getSystem().configuration.locales[0]
            } else {
                Resources.getSystem().configuration.locale
            }
        }
    }
}

/**
 * Maps a primitive class to its wrapper, for example int to java.lang.Integer and void to
 * java.lang.Void. Classes that are not primitive are returned unchanged.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Class<T>.toBoxedType(): Class<T> {
    return when (this) {
        Int::class.java -> Int::class.javaObjectType as Class<T>
        Float::class.java -> Float::class.javaObjectType as Class<T>
        Byte::class.java -> Byte::class.javaObjectType as Class<T>
        Double::class.java -> Double::class.javaObjectType as Class<T>
        Long::class.java -> Long::class.javaObjectType as Class<T>
        Char::class.java -> Char::class.javaObjectType as Class<T>
        Boolean::class.java -> Boolean::class.javaObjectType as Class<T>
        Short::class.java -> Short::class.javaObjectType as Class<T>
        Void.TYPE -> Void::class.java as Class<T>
        else -> this
    }
}

/**
 * This is a property, so it is read without parentheses; it is true for null or for zero length.
 */
val CharSequence?.isNullOrEmpty: Boolean
    get() = this == null || this.isEmpty()

/** Maps a zero-based index to its one-based value, falling back to 1. */
fun oneBasedLookup(n: Int): Int {
    val table = intArrayOf(1, 2, 3, 4, 5, 6)
    // For example, n = 2 finds 3, while n = 6 or n = -1 finds nothing and gives 1.
    return table.firstOrNull { it - 1 == n } ?: 1
}

/**
 * Calls [predicate] for every present element; stops at the first result equal to
 * [expectedResult] and keeps the results that match [earlyStopResult] (all when it is null).
 */
fun c_2.filterArray(
    vm: JsRuntime,
    predicate: JsFunction,
    expectedResult: Boolean?,
    earlyStopResult: Boolean?,
): c_2 = c_2().also { results ->
    val indices = x()
    while (indices.hasNext()) {
        val i = indices.next() as Int
        // Indices for which C returns false are skipped without calling predicate.
        if (!C(i)) continue
        val value = predicate.call(vm, listOf(t(i), JsNumber(i.toDouble()), this))
        val result = value.asBoolean()
        // The loop breaks before storing, so the element that triggers the stop is not kept.
        if (result == expectedResult) break
        if (earlyStopResult == null || result == earlyStopResult) {
            // Results keep their source index rather than being packed from 0.
            results.B(i, value)
        }
    }
}

/** Folds the array with the callback in args[0], from the start when [forward] is set, else from the end. */
fun c_2.reduceArray(
    vm: JsRuntime,
    args: List<JsValue>,
    forward: Boolean,
): JsValue {
    // Accepts one or two arguments: the callback and an optional initial value.
    ArgValidator.checkMinArgs("reduce", 1, args)
    ArgValidator.checkMaxArgs("reduce", 2, args)
    val callbackFn = vm.evaluate(args[0])
    if (callbackFn !is JsFunction) {
        throw IllegalArgumentException("Callback should be a method")
    }

    val length = p()
    // Going backward with length 4 starts at 3 and ends at 0, with step -1.
    var position = if (forward) 0 else length - 1
    val tailPosition = if (forward) length - 1 else 0
    val direction = if (forward) 1 else -1

    var accumulator: JsValue? = null
    if (args.size == 2) {
        accumulator = vm.evaluate(args[1])
        when (accumulator) {
            is JsError -> throw IllegalArgumentException("Failed to parse initial value")
            else -> Unit
        }
    } else {
        if (length == 0) {
            throw IllegalStateException("Empty array with no initial value error")
        }
        // Without an initial value, the element at the start position seeds the accumulator and
        // the loop begins one step further on.
        accumulator = t(position)
        position += direction
    }

    // The product stays non-negative until position passes tailPosition. With an initial value and
    // length 0, the loop never runs and the initial value is returned.
    while ((tailPosition - position) * direction >= 0) {
        if (C(position)) {
            val result = callbackFn.call(
                vm,
                listOf(accumulator!!, t(position), JsNumber(position.toDouble()), this),
            )
            // A JsError from the callback aborts the whole fold instead of becoming the
            // accumulator.
            if (result is JsError) {
                throw IllegalStateException("Reduce operation failed")
            }
            accumulator = result
        }
        position += direction
    }

    return accumulator!!
}
