package delegate

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A dialog made on first use while the fragment has a view, and handed to [release] when that
 * view is destroyed, so the next view makes a new one.
 */
fun <T : Any> Fragment.dialogLazy(release: (T) -> Unit, create: () -> T): ReadOnlyProperty<Fragment, T> =
    ViewScopedDialog(release, create)

private class ViewScopedDialog<T : Any>(
    private val release: (T) -> Unit,
    private val create: () -> T,
) : ReadOnlyProperty<Fragment, T> {
    private var dialog: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        dialog?.let { return it }
        val made = create()
        dialog = made
        thisRef.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                dialog?.let(release)
                dialog = null
            }
        })
        return made
    }
}
