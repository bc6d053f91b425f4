package util

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * A lazy value that lives until the lifecycle it was made under is destroyed: [onDestroy] then
 * gets the value and the next read makes a new one.
 */
class LifecycleLazy<T>(
    private val lifecycleOf: () -> Lifecycle,
    private val onDestroy: ((T) -> Unit)?,
    private val create: () -> T,
) : Lazy<T> {

    private var holder: Holder<T>? = null

    private class Holder<T>(val value: T, val lifecycle: Lifecycle, val observer: DefaultLifecycleObserver)

    override val value: T
        get() {
            holder?.let { return it.value }
            val value = create()
            val lifecycle = lifecycleOf()
            val observer = object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    release()
                }
            }
            holder = Holder(value, lifecycle, observer)
            lifecycle.addObserver(observer)
            return value
        }

    override fun isInitialized(): Boolean = holder != null

    private fun release() {
        val old = holder ?: return
        holder = null
        old.lifecycle.removeObserver(old.observer)
        onDestroy?.invoke(old.value)
    }
}

/** Lives with the fragment's view when read while it has one, else with the fragment. */
fun <T> Fragment.lifecycleLazy(onDestroy: ((T) -> Unit)? = null, create: () -> T): Lazy<T> =
    LifecycleLazy({ if (view != null) viewLifecycleOwner.lifecycle else lifecycle }, onDestroy, create)

/** A list adapter that lives with the fragment (not its view); [onDestroy] releases it. */
fun <T> Fragment.lazyAdapter(onDestroy: (T) -> Unit, create: () -> T): Lazy<T> =
    LifecycleLazy({ lifecycle }, onDestroy, create)
