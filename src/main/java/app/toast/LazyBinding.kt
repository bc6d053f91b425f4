/*
 * Creates a ViewDataBinding from the fragment's current view the first time value is read, sets
 * the view lifecycle owner on it, registers observer on that lifecycle, and then caches it in
 * binding. requireView throws if value is read while the fragment has no view, and isInitialized
 * only reports whether binding is set.
 */
package app.toast

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleEventObserver

internal class LazyBinding(
    val fragment: Fragment,
    val initializer: (ViewDataBinding) -> Unit,
    val bindingFactory: (View) -> ViewDataBinding
) : Lazy<ViewDataBinding> {

    var binding: ViewDataBinding? = null
    val observer: LifecycleEventObserver =
        androidx.core.view.LazyBindingLifecycleObserver(this, fragment, initializer)

    override val value: ViewDataBinding
        get() = binding ?: bindingFactory(fragment.requireView()).also {
            it.lifecycleOwner = fragment.viewLifecycleOwner
            fragment.viewLifecycleOwner.lifecycle.addObserver(observer)
            binding = it
        }

    override fun isInitialized(): Boolean = binding != null
}
